package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips data files into one archive.
 */
public class ZipArchiver {

    private final File[] files;
    private final String zipPath;

    public ZipArchiver(File[] files, String zipPath) {
        this.files = files;
        this.zipPath = zipPath;
    }

    // Each file becomes an entry of its own name; an earlier archive at the same path is replaced.
    public File zip() throws IOException {
        File zipFile = new File(zipPath);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                if (file.isFile() && !file.getAbsolutePath().equals(zipFile.getAbsolutePath())) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return zipFile;
    }
}
