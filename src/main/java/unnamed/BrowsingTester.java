package unnamed;

import com.welvador.netvelocitylite.holders.BrowseHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Measures the time from opening an HTTP or HTTPS connection to reading the first response byte.
 */
public class BrowsingTester {
    private static final String logTag = BrowsingTester.class.getSimpleName();

    /**
     * An instance field, so that the catch handlers and the finally block can reach the connection
     * that the try block opened.
     */
    HttpURLConnection connection = null;

    public BrowsingTester() {
    }

    public BrowseHolder doHttpBrowsing(String inputUrl) {
        AppLog.log(logTag, "doHttpBrowsing: url:" + inputUrl);
        BrowseHolder browseHolder = new BrowseHolder();
        Double responseTime = null;
        // A failure before the new connection opens must not read the previous call's status.
        connection = null;
        try {
            if (inputUrl != null && !inputUrl.contains("http://") && !inputUrl.contains("https://")) {
                inputUrl = "https://" + inputUrl;
            }

            URL url = new URL(inputUrl);

            // The clock starts before openConnection, which does not connect by itself.
            // Connecting, sending the request and reading the first byte all fall inside the timed
            // span.
            long startTime = System.nanoTime();
            connection = (HttpURLConnection) url.openConnection();

            // Only URLs that contain this text get a 1000 ms connect timeout; all others keep the
            // default.
            if (inputUrl.contains("https://facebook.com")) {
                connection.setConnectTimeout(1000);
            }

            // getInputStream connects and sends the request. An error status such as 404 makes it
            // throw IOException, which sends the result to that handler.
            InputStream input = new BufferedInputStream(connection.getInputStream());

            // only the first byte is read to measure the response time
            input.read();
            long endTime = System.nanoTime();
            // Nanoseconds to seconds: a gap of 250,000,000 ns gives 0.25.
            responseTime = (endTime - startTime) / 1e9;

            AppLog.log(logTag, "url:" + inputUrl + " responseTime: " + responseTime);
            Integer statusCode = null;

            // The status is read after the clock stops, so it adds nothing to the time. If the
            // read fails, the status stays null, and the time is then dropped below.
            try {
                statusCode = connection.getResponseCode();
                AppLog.log(logTag, "Status Code of " + inputUrl + " is " + statusCode);

            } catch (Exception e) {
                e.printStackTrace();
            }
            browseHolder.setUrl(inputUrl);
            browseHolder.setStatusCode(statusCode);

            if (statusCode != null)

            {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    browseHolder.setResponseTime(responseTime);
                } else {
                    browseHolder.setResponseTime(null);
                }
            } else {
                browseHolder.setResponseTime(null);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // If parsing failed, connection is still null. The NullPointerException from
            // getResponseCode is caught by the inner catch, and the status stays null.
            Integer statusCode = null;

            try {
                statusCode = connection.getResponseCode();
                AppLog.log(logTag, "Status Code of " + inputUrl + " is " + statusCode);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            browseHolder.setUrl(inputUrl);
            browseHolder.setStatusCode(statusCode);

            if (statusCode != null)

            {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    browseHolder.setResponseTime(responseTime);
                } else {
                    browseHolder.setResponseTime(null);
                }
            } else {
                browseHolder.setResponseTime(null);
            }
        } catch (IOException io) {
            io.printStackTrace();
            Integer statusCode = null;

            try {
                statusCode = connection.getResponseCode();
                AppLog.log(logTag, "Status Code of " + inputUrl + " is " + statusCode);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            browseHolder.setUrl(inputUrl);
            browseHolder.setStatusCode(statusCode);

            if (statusCode != null)

            {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    browseHolder.setResponseTime(responseTime);
                } else {
                    browseHolder.setResponseTime(null);
                }
            } else {
                browseHolder.setResponseTime(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Integer statusCode = null;

            try {
                statusCode = connection.getResponseCode();
                AppLog.log(logTag, "Status Code of " + inputUrl + " is " + statusCode);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            browseHolder.setUrl(inputUrl);
            browseHolder.setStatusCode(statusCode);

            if (statusCode != null)

            {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    browseHolder.setResponseTime(responseTime);
                } else {
                    browseHolder.setResponseTime(null);
                }
            } else {
                browseHolder.setResponseTime(null);
            }
        } finally {
            // Null when the URL failed to parse, so disconnect runs only on a connection object
            // that was created.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return browseHolder;
    }
}
