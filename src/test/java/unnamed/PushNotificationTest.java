package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welvador.netvelocitylite.activity.HomeActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a single test while each test gets a new Application, so stale
        // singletons or flags would carry one test's state into the next.
        TestSupport.resetSingletons();
        HomeActivity.isSpeedTestRunning = false;
        ResultFragment.resultShown = false;
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void push(String messageType, String message) {
        // The id is always "42", which the first test expects to find stored; when messageType is
        // null the extra is left out, and the GCM stub's getMessageType then reports a plain "gcm"
        // message.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message).putExtra("id", "42");
        if (messageType != null) {
            push.putExtra("message_type", messageType);
        }
        app.sendBroadcast(push);
        HomeActivityTest.idle();
    }

    @Test
    public void customerCareMessageStoresItsIdAndPostsTheNotification() {
        // None of these three may notify: a plain message with other text, and the customer-care
        // text under the send_error and deleted_messages types.
        push(null, "offer");
        push("send_error", "customer care");
        push("deleted_messages", "customer care");
        assertEquals(0, shadowOf(notifications).size());
        assertNull(app.getSharedPreferences("Notification", 0).getString("Notification_key", null));

        // The tests expect both "Customer Care" here and "customer care" below to notify, so the
        // text match does not depend on case.
        push(null, "Customer Care");
        assertEquals("42", app.getSharedPreferences("Notification", 0).getString("Notification_key", null));
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Tap to run a speed test", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }

    private Intent tapNotification() throws Exception {
        // Clears earlier toasts so getTextOfLatestToast only sees what this tap shows.
        ShadowToast.reset();
        Notification notification = notifications.getActiveNotifications()[0].getNotification();
        notification.contentIntent.send();
        HomeActivityTest.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappingTheNotificationRunsASpeedTest() throws Exception {
        push(null, "customer care");
        // While a speed test is running, the tap must start no activity.
        HomeActivity.isSpeedTestRunning = true;
        assertNull(tapNotification());
        HomeActivity.isSpeedTestRunning = false;

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Replaces the active network with a disconnected mobile one; the tap must then start
        // nothing and show the "Network Not Available" toast.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.DISCONNECTED));
        assertNull(tapNotification());
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        // Puts back the original network so the third tap can open HomeActivity.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        Intent opened = tapNotification();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("notification_speedtest", opened.getStringExtra("key_speedtest_notification"));
        // try-with-resources destroys the server process even when an assertion fails.
        try (TestSupport.StandIn server = new TestSupport.StandIn(new File("target/push-server"))) {
            // Saved before the activity is built from the tapped intent; the test then waits for
            // the result screen and exactly one history row.
            app.getSharedPreferences("Settings", 0).edit().putString("test_server_url", server.url("")).commit();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
            HomeActivityTest.awaitResult();
            assertEquals("Speed Test Result", HomeActivityTest.text(home, com.welvador.netvelocitylite.R.id.txt_title));
            assertEquals(1, DBController.getInstance(app).getAllHistory().size());
        }
    }
}
