package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.activity.HistoryActivity;
import com.welvador.netvelocitylite.activity.HomeActivity;
import com.welvador.netvelocitylite.beans.TestHistory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Shared by all tests and closed once in stopServer, so its recorded output builds up across
     * tests.
     */
    private static TestSupport.StandIn server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestSupport.StandIn(new File("target/home-server"));
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // These statics outlive a single test; a leftover running flag or shown result would make
        // awaitResult return at once or wait the full timeout.
        HomeActivity.isSpeedTestRunning = false;
        ResultFragment.resultShown = false;
        TestFragment.testState = null;
        HomeActivity.downloadSpeedMap.clear();
        HomeActivity.uploadSpeedMap.clear();
        app = RuntimeEnvironment.getApplication();
        pointSettingsAt(server.url(""));
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Airtel");
        // The operator code splits as MCC 404 and MNC 10, the first three digits and then the
        // rest.
        shadowOf(telephony).setNetworkOperator("40410");
    }

    private void pointSettingsAt(String base) {
        // commit writes synchronously, so the activity sees the values when it starts.
        app.getSharedPreferences("Settings", 0).edit().putString("test_server_url", base)
                .putString("history_sync_url", base + "/sync").putString("browse_url1", base + "/google")
                .putString("browse_url2", base + "/facebook").putString("browse_url3", base + "/youtube").commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity launch(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Taps start with the test type chosen and waits for the result screen. */
    static void runTest(HomeActivity home, int typeButton) throws Exception {
        home.findViewById(typeButton).performClick();
        home.findViewById(R.id.btn_start_test).performClick();
        awaitResult();
    }

    static void awaitResult() throws Exception {
        // Polls every 20 ms and drains the main looper each time so posted UI work runs. It stops
        // once the test is no longer running and a result is shown, or after 60 seconds; the
        // assert then fails if the run never ended.
        long end = System.currentTimeMillis() + 60000;
        do {
            Thread.sleep(20);
            idle();
        } while ((HomeActivity.isSpeedTestRunning || !ResultFragment.resultShown) && System.currentTimeMillis() < end);
        assertFalse("test still running", HomeActivity.isSpeedTestRunning);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void homeScreenShowsTitleTestTypesAndStart() {
        HomeActivity home = launch(new Intent());
        assertEquals("NetVelocity Lite", text(home, R.id.txt_title));
        assertEquals("Speed Test", text(home, R.id.radioButton1));
        assertEquals("Full Test", text(home, R.id.radioButton2));
        assertEquals("Start Test", text(home, R.id.btn_start_test));
        assertTrue(home.findViewById(R.id.btn_start_test).isShown());
    }

    @Test
    public void speedTestRunsShowsItsResultAndIsStored() throws Exception {
        HomeActivity home = launch(new Intent());
        runTest(home, R.id.radioButton1);

        assertEquals("Speed Test Result", text(home, R.id.txt_title));
        TestHistory th = HomeActivity.testHistory;
        // Rates appear with two decimals and latency with none, formatted the same way the screen
        // formats them.
        assertEquals(String.format("%.2f", th.getAvgDlRate()), text(home, R.id.tv_result_download_value));
        assertEquals(String.format("%.2f", th.getMinDlRate()), text(home, R.id.tv_result_min_dl));
        assertEquals(String.format("%.2f", th.getMaxUlRate()), text(home, R.id.tv_result_max_ul));
        assertEquals(String.format("%.2f", th.getAvgUlRate()), text(home, R.id.tv_result_upload_value));
        assertEquals(String.format("%.0f", th.getMinLatency()), text(home, R.id.tv_latency));
        assertTrue(th.getMinDlRate() <= th.getAvgDlRate() && th.getAvgDlRate() <= th.getMaxDlRate());
        // Ten ping replies are received, and the download sample map holds between 1 and 16
        // entries.
        assertEquals(10.0, th.getPcktReceived(), 0);
        assertTrue(HomeActivity.downloadSpeedMap.size() >= 1 && HomeActivity.downloadSpeedMap.size() <= 16);
        assertTrue(((ProgressBar) home.findViewById(R.id.download_progress_bar1)).getProgress() > 0);
        // The operator label is the name followed by a trailing space.
        assertEquals("Airtel ", text(home, R.id.tv_operator));
        assertEquals(th.getType(), text(home, R.id.tv_nw_type));
        assertEquals(TelephonyHelper.getInstance(app).getDeviceModel(), text(home, R.id.tv_model));
        assertEquals(AppUtils.formatDate(th.getStartedOn()), text(home, R.id.tv_test_time));
        // The speed-test layout has no jitter view at all, and no jitter is measured.
        assertNull(home.findViewById(R.id.tv_jitter));
        assertNull(th.getJitter());

        List<TestHistory> stored = DBController.getInstance(app).getAllHistory();
        assertEquals(1, stored.size());
        assertEquals(th.getAvgDlRate(), stored.get(0).getAvgDlRate());
        // Exactly one row is stored, holding the same rate and the chosen test-type label.
        assertEquals("Speed Test", stored.get(0).getActiveTestType());
    }

    @Test
    public void fullTestAddsJitterLossAndBrowseTimes() throws Exception {
        HomeActivity home = launch(new Intent());
        runTest(home, R.id.radioButton2);

        assertEquals("Full Test Result", text(home, R.id.txt_title));
        TestHistory th = HomeActivity.testHistory;
        // No packets are lost against the local server, and the loss shows as 0.00.
        assertEquals(0.0, th.getPcktLoss(), 0);
        assertEquals(String.format("%.0f", th.getJitter()), text(home, R.id.tv_jitter));
        assertEquals("0.00", text(home, R.id.tv_packet_loss));
        assertEquals(200, (int) th.getUrl1ResponseCode());
        // The third browse URL comes from the preference written in setUp.
        assertEquals(server.url("/youtube"), th.getUrl3());
        assertEquals(AppUtils.formatBrowseTime(th.getUrl1BrowseTime()), text(home, R.id.tv_browse_time_google));
        assertEquals(AppUtils.formatBrowseTime(th.getUrl2BrowseTime()), text(home, R.id.tv_browse_time_facebook));
        assertEquals(AppUtils.formatBrowseTime(th.getUrl3BrowseTime()), text(home, R.id.tv_browse_time_youtube));
        assertEquals("Full Test", DBController.getInstance(app).getAllHistory().get(0).getActiveTestType());
    }

    @Test
    public void withoutNetworkNoTestStarts() {
        // With no active network, the start tap must stop at the toast and leave the running flag,
        // test state and database untouched.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = launch(new Intent());
        home.findViewById(R.id.btn_start_test).performClick();
        idle();
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeActivity.isSpeedTestRunning);
        assertNull(TestFragment.testState);
        assertTrue(DBController.getInstance(app).getAllHistory().isEmpty());
    }

    @Test
    public void resultButtonsOpenHistoryRestartShareAndClose() throws Exception {
        HomeActivity home = launch(new Intent());
        runTest(home, R.id.radioButton1);

        // The cross button closes the server location panel.
        home.findViewById(R.id.cross_button).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.layout_user_server_location).getVisibility());

        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The chooser wraps the send intent, whose text carries the download rate with two
        // decimals.
        assertTrue(shared, shared.contains(String.format("Download: %.2f Mbps", HomeActivity.testHistory.getAvgDlRate())));

        home.findViewById(R.id.btn_restart).performClick();
        // The first run left the flag true; clearing it makes awaitResult wait for the restarted
        // run instead of returning immediately.
        ResultFragment.resultShown = false;
        awaitResult();
        // Restart stores a second row rather than replacing the first.
        assertEquals(2, DBController.getInstance(app).getAllHistory().size());

        home.findViewById(R.id.btn_history).performClick();
        Intent history = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        // The started intent is replayed into a real HistoryActivity to check the list it shows.
        HistoryActivity list = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        ListView rows = list.findViewById(R.id.list_view_history);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 holds the latest run's download rate, and the empty-history panel stays hidden.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(String.format("%.2f", HomeActivity.testHistory.getAvgDlRate()), text(row, R.id.tv_avg_download));
        assertEquals(View.GONE, list.findViewById(R.id.layout_no_history).getVisibility());
    }

    @Test
    public void resultScreenWithoutATestShowsAndRestarts() throws Exception {
        HomeActivity home = launch(new Intent());
        // With no TestHistory, the result fragment must still render from the test type alone, and
        // restart must run and store a fresh test.
        HomeActivity.testType = "Speed Test";
        HomeActivity.testHistory = null;
        AppUtils.replaceFragment(home.getFragmentManager(), new ResultFragment());
        idle();
        assertEquals("Speed Test Result", text(home, R.id.txt_title));
        home.findViewById(R.id.btn_restart).performClick();
        awaitResult();
        assertEquals(1, DBController.getInstance(app).getAllHistory().size());
    }

    @Test
    public void recycledHistoryRowShowsOnlyItsOwnTest() {
        TestHistory bare = new TestHistory();
        bare.setType("3G");
        bare.setActiveTestType("Full Test");
        bare.setClientOperatorName(" Vodafone  ");
        TestHistory full = new TestHistory();
        full.setType("LTE");
        full.setActiveTestType("Full Test");
        full.setAvgDlRate(12.5);
        full.setAvgLatency(25.0);
        full.setUrl1BrowseTime(1.5);
        full.setAddress("Connaught Place, New Delhi");
        full.setUserComment("office");
        HistoryAdapter adapter = new HistoryAdapter(app, Arrays.asList(bare, full));
        // The operator name is shown as given, with its spaces untrimmed.
        View row = adapter.getView(0, null, null);
        assertEquals(" Vodafone  ", text(row, R.id.tv_service_provider));

        // Rebinding the same view to the fuller test shows its address block and its rate.
        adapter.getView(1, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_address).getVisibility());
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) row.findViewById(R.id.layout_custom_address)).getChildAt(0).getVisibility());
        assertEquals("12.50", text(row, R.id.tv_avg_download));

        // Rebinding back to the bare test must reset each value to - instead of keeping the
        // previous row's numbers.
        adapter.getView(0, row, null);
        assertEquals("-", text(row, R.id.tv_avg_download));
        assertEquals("-", text(row, R.id.tv_latency));
        assertEquals("-", text(row, R.id.tv_browse_time_google));
    }

    @Test
    public void historyRowSyncReachesTheServerOrStaysPending() throws Exception {
        DBController db = DBController.getInstance(app);
        TestHistory first = new TestHistory();
        first.setType("LTE");
        first.setStartedOn(System.currentTimeMillis());
        first.setAvgDlRate(12.5);
        db.insertTestHistory(first);
        TestHistory second = new TestHistory();
        second.setType("3G");
        second.setStartedOn(System.currentTimeMillis());
        db.insertTestHistory(second);

        // Rows come from the database, and row 0 is the LTE test inserted first.
        HistoryActivity list = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_view_history);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_sync).performClick();
        awaitToast();
        assertEquals("Test synced", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getHistoryNotUploaded().size());
        assertEquals("3G", db.getHistoryNotUploaded().get(0).getType());
        assertTrue(server.output.toString().contains("synced row: LTE,"));

        // Nothing listens on port 1, so the sync request fails.
        pointSettingsAt("https://127.0.0.1:1");
        // Clearing the earlier toast makes awaitToast wait for the new one.
        ShadowToast.reset();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_sync).performClick();
        awaitToast();
        assertEquals("Sync failed", ShadowToast.getTextOfLatestToast());
        // A failed sync leaves the row pending.
        assertEquals(1, db.getHistoryNotUploaded().size());
    }

    static void awaitToast() throws Exception {
        // Loops every 20 ms, draining the main looper, until any toast exists or 30 seconds pass.
        // It does not fail on timeout and leaves that to the caller's assert.
        for (long end = System.currentTimeMillis() + 30000; ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
    }

    @Test
    public void siteForgeStartSendsTheResultBackAndCloses() throws Exception {
        // The boolean extra is read into a static flag when the activity starts.
        org.robolectric.android.controller.ActivityController<HomeActivity> first =
                Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isFromSiteForge11B", true)).setup();
        HomeActivity home = first.get();
        assertTrue(HomeActivity.isFromSiteForge11B);
        List<Intent> readByOthers = new ArrayList<>();
        // An exported receiver registered without any permission; it must receive nothing, which
        // shows that the result broadcast does not reach receivers lacking the permission.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                readByOthers.add(intent);
            }
        }, new IntentFilter("com.welvador.netvelocity.activity.SpeedTestMainActivity"), Context.RECEIVER_EXPORTED);
        runTest(home, R.id.radioButton1);
        home.findViewById(R.id.btn_history).performClick();
        idle();
        // In this launch mode the history button sends the result and finishes, instead of opening
        // history.
        assertTrue(home.isFinishing());
        assertTrue("a receiver without the permission read the result", readByOthers.isEmpty());
        Intent result = null;
        // The sent broadcast is found among the application's recorded broadcasts, keeping the
        // last one with the action.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.welvador.netvelocity.activity.SpeedTestMainActivity".equals(sent.getAction())) {
                result = sent;
            }
        }
        assertNotNull(result);
        // The extra holds the TestHistory as JSON; decoding it gives back the same rate, and the
        // text includes a tileX field of -9.
        TestHistory back = new com.google.gson.Gson().fromJson(result.getStringExtra("result_from_netvelocity"), TestHistory.class);
        assertEquals(HomeActivity.testHistory.getAvgDlRate(), back.getAvgDlRate());
        assertTrue(result.getStringExtra("result_from_netvelocity").contains("\"tileX\":-9"));

        // The first activity is torn down before the second launch so that only one instance is
        // live.
        first.pause().stop().destroy();
        ResultFragment.resultShown = false;
        HomeActivity again = launch(new Intent().putExtra("isFromSiteForge11A", true));
        runTest(again, R.id.radioButton1);
        again.findViewById(R.id.btn_share).performClick();
        // With the other extra, share finishes the screen and starts no chooser.
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void rateColoursFollowTheNetworkThresholds() {
        HomeActivity home = launch(new Intent());
        HomeActivity.testType = "Speed Test";
        // Each rate sits at or just above a threshold. For LTE, 2.0 gets the first colour, 2.01
        // and 10.0 get the second, and 10.01 gets the third. For 3G the steps fall at 0.6 and 3.0.
        // A 2G rate of 3.01 gets the third colour.
        String[] types = {"LTE", "LTE", "LTE", "LTE", "3G", "3G", "3G", "2G"};
        double[] rates = {2.0, 2.01, 10.0, 10.01, 0.6, 0.61, 3.0, 3.01};
        String[] colours = {"#FF2C2B", "#FFBD00", "#FFBD00", "#8CCC0D", "#FF2C2B", "#FFBD00", "#FFBD00", "#8CCC0D"};
        for (int i = 0; i < types.length; i++) {
            TestHistory th = new TestHistory();
            th.setType(types[i]);
            th.setAvgDlRate(rates[i]);
            th.setAvgUlRate(rates[i]);
            HomeActivity.testHistory = th;
            AppUtils.replaceFragment(home.getFragmentManager(), new ResultFragment());
            idle();
            String where = types[i] + " " + rates[i];
            // The download and upload labels follow the same rule.
            assertEquals(where, Color.parseColor(colours[i]), ((TextView) home.findViewById(R.id.tv_result_download_value)).getCurrentTextColor());
            assertEquals(where, Color.parseColor(colours[i]), ((TextView) home.findViewById(R.id.tv_result_upload_value)).getCurrentTextColor());
        }
    }

    @Test
    public void barLevelsFollowTheSpeedBands() {
        HomeActivity home = launch(new Intent());
        HomeActivity.testType = "Speed Test";
        HomeActivity.testHistory = new TestHistory();
        double[] speeds = {0.5, 2, 3, 7, 15, 25, 40, 60, 90, 150};
        // Expected level per speed: 0.5 and 2 both give 10, 3 gives 15, 7 gives 30, 15 gives 50,
        // 25 gives 65, 40 gives 75 and 60 gives 85, while 90 and 150 both give the full 100.
        int[] levels = {10, 10, 15, 30, 50, 65, 75, 85, 100, 100};
        for (int i = 0; i < speeds.length; i++) {
            HomeActivity.downloadSpeedMap.put(i, speeds[i]);
            // Upload gets the speeds in reverse, so each bar index is checked against a different
            // band for each direction.
            HomeActivity.uploadSpeedMap.put(i, speeds[speeds.length - 1 - i]);
        }
        AppUtils.replaceFragment(home.getFragmentManager(), new ResultFragment());
        idle();
        for (int i = 0; i < speeds.length; i++) {
            // Map key i drives bar i + 1.
            assertEquals("download " + speeds[i], levels[i], bar(home, "download_progress_bar" + (i + 1)));
            assertEquals("upload " + speeds[speeds.length - 1 - i], levels[speeds.length - 1 - i], bar(home, "upload_progress_bar" + (i + 1)));
        }
        // An eleventh bar with no sample stays at 0.
        assertEquals(0, bar(home, "download_progress_bar11"));
    }

    static int bar(HomeActivity home, String name) {
        // Bars are looked up by resource name because their ids are numbered.
        return ((ProgressBar) home.findViewById(home.getResources().getIdentifier(name, "id", home.getPackageName()))).getProgress();
    }

    @Test
    public void pingStatisticsOfTheSeries() {
        // For 10, 20 and 15 with 4 sent: the minimum is 10, the mean 15 and the maximum 20. Jitter
        // is the mean of |20-10| and |15-20|, (10 + 5) / 2 = 7.5, and loss is (4 - 3) / 4 = 25 %.
        Double[] stats = TestFragment.pingStatistics(Arrays.asList(10.0, 20.0, 15.0), 4);
        assertArrayEquals(new Double[]{10.0, 15.0, 20.0, 7.5, 25.0}, stats);
        // With one reply of one sent, jitter needs two replies, so it is null and loss is 0. With
        // no replies of 10 sent, every value is null and loss is 100.
        assertArrayEquals(new Double[]{30.0, 30.0, 30.0, null, 0.0}, TestFragment.pingStatistics(Collections.singletonList(30.0), 1));
        assertArrayEquals(new Double[]{null, null, null, null, 100.0}, TestFragment.pingStatistics(Collections.<Double>emptyList(), 10));
    }
}
