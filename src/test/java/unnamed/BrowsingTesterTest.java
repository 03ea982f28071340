package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvador.netvelocitylite.holders.BrowseHolder;

import java.io.File;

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

            BrowseHolder noScheme = new BrowsingTester().doHttpBrowsing("127.0.0.1:" + server.port + "/youtube");
            assertEquals(server.url("/youtube"), noScheme.getUrl());
            assertEquals(200, (int) noScheme.getStatusCode());

            BrowseHolder missing = new BrowsingTester().doHttpBrowsing(server.url("/missing"));
            assertEquals(404, (int) missing.getStatusCode());
            assertNull(missing.getResponseTime());

            server.close();
            Thread.sleep(500);
            BrowseHolder down = new BrowsingTester().doHttpBrowsing(server.url("/google"));
            assertNull(down.getStatusCode());
            assertNull(down.getResponseTime());
        }
    }
}
