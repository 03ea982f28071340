/*
 * Stand-in server for the app's outside servers: the speed-test server (/ping, /download, /upload),
 * the history sync server (/sync), the passive-data upload server (/passive) and the three web sites
 * of the browse test (/google, /facebook, /youtube). HTTPS on 127.0.0.1 only, with the self-signed
 * localhost certificate in localhost.p12 beside this file (password "changeit"); clients trust it
 * through javax.net.ssl.trustStore.
 * Run from the project root: java stubs/server/StandInServer.java <port> [folder for synced rows and uploaded files]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    static File folder;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        folder = new File(args.length > 1 ? args[1] : "target/stand-in-server");
        folder.mkdirs();
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("stand-in server listening on https://127.0.0.1:" + port + ", files in " + folder);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.equals("/ping")) {
                send(exchange, 200, "pong".getBytes());
            } else if (path.equals("/download")) {
                long size = Long.parseLong(query.replace("bytes=", ""));
                exchange.sendResponseHeaders(200, size);
                try (OutputStream out = exchange.getResponseBody()) {
                    byte[] chunk = new byte[8192];
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    }
                }
            } else if (path.equals("/upload")) {
                send(exchange, 200, String.valueOf(body.length).getBytes());
            } else if (path.equals("/sync")) {
                Files.write(new File(folder, "synced.csv").toPath(), (new String(body, StandardCharsets.UTF_8) + "\n")
                        .getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                System.out.println("synced row: " + new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "OK".getBytes());
            } else if (path.equals("/passive")) {
                String name = query != null && query.startsWith("name=") ? new File(query.substring(5)).getName() : "upload.zip";
                try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                    out.write(body);
                }
                List<String> entries = new ArrayList<>();
                try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(body))) {
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        entries.add(entry.getName() + " (" + zip.readAllBytes().length + " bytes)");
                    }
                }
                System.out.println("uploaded " + name + " (" + body.length + " bytes): " + entries);
                send(exchange, 200, "OK".getBytes());
            } else if (path.matches("/(google|facebook|youtube)")) {
                send(exchange, 200, ("<html><body>" + path.substring(1) + "</body></html>").getBytes());
            } else {
                send(exchange, 404, "not found".getBytes());
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e).getBytes());
        }
        System.out.flush();
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
