/*
 * Runs the browse timer against local servers and checks what the returned holder records: the
 * normalised URL, the HTTP status, and a response time that is set only for a 200 answer. Requests
 * that fail before any status arrives leave both status and time null, whether they fail on a
 * malformed port or on a stopped server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvador.netvelocitylite.holders.BrowseHolder;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTesterTest {

    @Test
    public void pageLoadIsTimedOnlyWhenItAnswers200() throws Exception {
        try (TestSupport.StandIn server = new TestSupport.StandIn(new File("target/browse-server"))) {
            BrowseHolder google = new BrowsingTester().doHttpBrowsing(server.url("/google"));
            assertEquals(server.url("/google"), google.getUrl());
            assertEquals(200, (int) google.getStatusCode());
            assertTrue(google.getResponseTime() > 0 && google.getResponseTime() < 30);

            // Given without a scheme, the URL is still stored as the server's full URL, so it
            // comes back in the same form server.url produces.
            BrowseHolder noScheme = new BrowsingTester().doHttpBrowsing("127.0.0.1:" + server.port + "/youtube");
            assertEquals(server.url("/youtube"), noScheme.getUrl());
            assertEquals(200, (int) noScheme.getStatusCode());

            BrowsingTester tester = new BrowsingTester();
            BrowseHolder missing = tester.doHttpBrowsing(server.url("/missing"));
            assertEquals(404, (int) missing.getStatusCode());
            assertNull(missing.getResponseTime());
            // A non-numeric port makes the URL unusable, so no status is recorded for it.
            BrowseHolder malformed = tester.doHttpBrowsing("https://127.0.0.1:port/google");
            assertNull(malformed.getStatusCode());

            server.close();
            // The short pause gives the closed server time to release its port before the request
            // that must fail.
            Thread.sleep(500);
            BrowseHolder down = new BrowsingTester().doHttpBrowsing(server.url("/google"));
            assertNull(down.getStatusCode());
            assertNull(down.getResponseTime());
        }
    }

    @Test
    public void plainHttpPageIsTimedToo() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress; the
        // handler declares 2 bytes and writes exactly the two bytes of ok.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        plain.start();
        try {
            BrowseHolder page = new BrowsingTester().doHttpBrowsing("http://127.0.0.1:" + plain.getAddress().getPort() + "/");
            assertEquals(200, (int) page.getStatusCode());
            assertTrue(page.getResponseTime() > 0);
        } finally {
            plain.stop(0);
        }
    }
}
