/*
 * Sends the given file as the raw request body on a new thread, with its name as a query
 * parameter. The server comes from the "passive_upload_url" entry of the "Settings" preferences,
 * or from the app's string resource when that entry is absent. Only a 200 reply clears the data
 * files and resets the sync counter. Any other reply or any exception leaves both as they were.
 */
package unnamed;

import android.content.Context;

import com.welvador.netvelocitylite.R;
import com.welvador.passivesdk.service.GlobalService;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Uploads the zip of the data files to the upload server (the "passive_upload_url" setting) off
 * the main thread. Once the server has it, the data files are deleted and the sync counter starts
 * again.
 */
public class DataUploader {

    private final Context context;
    private final File file;

    public DataUploader(Context context, File file) {
        this.context = context.getApplicationContext();
        this.file = file;
    }

    public void upload() {
        // The URL is read on the caller's thread when upload() is called, so a later change to the
        // setting does not affect this upload.
        final String server = context.getSharedPreferences("Settings", Context.MODE_MULTI_PROCESS)
                .getString("passive_upload_url", context.getString(R.string.passive_upload_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The whole file is read first so that its exact length is known before
                    // connecting; a missing file throws here and nothing is sent.
                    byte[] body = Files.readAllBytes(file.toPath());
                    // URLEncoder turns a name such as "a b.zip" into "a+b.zip"; the server string
                    // is used as is, so it must carry no query of its own.
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + "?name="
                            + URLEncoder.encode(file.getName(), "UTF-8")).openConnection();
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(10000);
                    // Writing a body makes the request a POST; fixed-length mode sends
                    // Content-Length equal to body.length.
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    // Any code other than 200, such as 204, leaves the files and the counter
                    // untouched.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        GlobalService.clearDataFiles();
                        CellIdCache.getInstance(context).setSyncCounter(0);
                        AppLog.log("DataUploader", "uploaded " + file.getName());
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
