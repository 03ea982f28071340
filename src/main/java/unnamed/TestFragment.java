/*
 * Runs a network test on a background thread and posts progress to the screen's status text
 * through runOnUiThread. onCreateView starts a test only when HomeActivity holds no running
 * thread. runTest pings the server, measures download and upload through measure() and transfer(),
 * and browses three pages for a Full Test. It then reads network, device and location details into
 * a TestHistory, stores it through DBController and swaps in ResultFragment. State is shared
 * through HomeActivity's static fields (testType, isSpeedTestRunning, the speed maps, address,
 * testHistory) and through the static testState.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.activity.HomeActivity;
import com.welvador.netvelocitylite.beans.NetworkParams;
import com.welvador.netvelocitylite.beans.TestHistory;
import com.welvador.netvelocitylite.holders.BrowseHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The screen that runs a test off the main thread against the test server (the "test_server_url"
 * setting): latency from a series of pings, then download and upload throughput, for a Full Test
 * the three browse times, then the network readings. The test is stored and the result shown.
 */
public class TestFragment extends Fragment {

    /** null until a test starts, "running" while it runs, "done" once it is stored. */
    public static String testState;
    /**
     * The number of pings sent, which is also the denominator of the packet loss.
     */
    static final int PINGS = 10;
    /**
     * The upper bound on throughput transfers per direction; the time budget may stop a phase
     * earlier.
     */
    static final int SAMPLES = 16;
    /**
     * 262,144 bytes per transfer, used both as the download size asked for and as the upload body
     * size.
     */
    static final int SAMPLE_BYTES = 256 * 1024;
    /**
     * The time budget per direction. It is checked only before each transfer, so a transfer
     * already started runs to completion and a phase can run past it.
     */
    static final long THROUGHPUT_MILLIS = 10000;
    /**
     * getInstance() creates this once and never resets it, so statusText points to the view made
     * by the latest onCreateView.
     */
    private static TestFragment instance;
    private TextView statusText;

    public static TestFragment getInstance() {
        if (instance == null) {
            instance = new TestFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_test, container, false);
        statusText = (TextView) view.findViewById(R.id.tv_finding_server);
        // The host must be HomeActivity; in any other activity this cast fails.
        HomeActivity home = (HomeActivity) getActivity();
        // A new test starts unless this screen is shown again for the test in progress.
        if (home.runningTest == null) {
            startTest(home);
        }
        return view;
    }

    private void startTest(final HomeActivity home) {
        testState = "running";
        HomeActivity.isSpeedTestRunning = true;
        // The speed maps are emptied before the new run, so points from a previous test don't leak
        // into its min, average, max or stored point lists.
        HomeActivity.downloadSpeedMap.clear();
        HomeActivity.uploadSpeedMap.clear();
        home.titleText.setText(HomeActivity.testType);
        // The thread is kept in HomeActivity.runningTest, which onCreateView checks so that
        // showing the screen again does not start a second test.
        home.runningTest = new Thread(new Runnable() {
            @Override
            public void run() {
                runTest(home);
            }
        });
        home.runningTest.start();
    }

    /**
     * runTest runs off the main thread, so the text is posted to the UI thread. statusText is read
     * when the runnable runs, so it uses the latest view.
     */
    private void show(final HomeActivity home, final String status) {
        home.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusText.setText(status);
            }
        });
    }

    private void runTest(final HomeActivity home) {
        Context context = home.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The server address comes from the "Settings" preferences, with the app's string resource
        // as the default.
        String server = settings.getString("test_server_url", context.getString(R.string.test_server_url));
        // The comparison ignores case, so "full test" also selects the full path.
        boolean fullTest = HomeActivity.testType.equalsIgnoreCase("Full Test");
        NetworkCollector collector = NetworkCollector.getInstance(context);
        // network[0] and network[1] are the type and subtype. They are stored in the history and
        // passed again to captureNetworkParams.
        String[] network = collector.getNetworkDetailsWithWifi();
        TestHistory th = new TestHistory();
        th.setStartedOn(System.currentTimeMillis());
        th.setType(network[0]);
        th.setNetworkSubtype(network[1]);
        th.setActiveTestType(HomeActivity.testType);

        List<Double> pings = new ArrayList<>();
        for (int i = 0; i < PINGS; i++) {
            // nanoTime gives an elapsed time that clock changes don't affect, and dividing by 1e6
            // gives milliseconds: 12,500,000 ns becomes 12.5 ms.
            long start = System.nanoTime();
            try {
                transfer(server + "/ping", null);
                pings.add((System.nanoTime() - start) / 1e6);
            } catch (IOException e) {
                e.printStackTrace();
            }
            show(home, "Latency: ping " + (i + 1) + " of " + PINGS);
        }
        // The latency indexes are 0 for min, 1 for average, 2 for max, 3 for jitter and 4 for the
        // loss percentage.
        Double[] latency = pingStatistics(pings, PINGS);
        th.setMinLatency(latency[0]);
        th.setAvgLatency(latency[1]);
        th.setMaxLatency(latency[2]);
        th.setPcktTransmitted((double) PINGS);
        th.setPcktReceived((double) pings.size());
        th.setDestinationPingIpAddress(server);
        // Jitter and packet loss are computed for every test but stored only for a Full Test.
        if (fullTest) {
            th.setJitter(latency[3]);
            th.setPcktLoss(latency[4]);
        }

        // A null body makes transfer() only read the answer, so each download sample is the
        // SAMPLE_BYTES the URL asks for.
        Double[] download = measure(home, "Download", server + "/download?bytes=" + SAMPLE_BYTES, null,
                HomeActivity.downloadSpeedMap);
        th.setMinDlRate(download[0]);
        th.setAvgDlRate(download[1]);
        th.setMaxDlRate(download[2]);
        // The stored points are the map's values as text, such as "[12.3, 14.1]".
        th.setDlPoints(HomeActivity.downloadSpeedMap.values().toString());
        // The same zero-filled body of SAMPLE_BYTES is sent for each upload sample.
        Double[] upload = measure(home, "Upload", server + "/upload", new byte[SAMPLE_BYTES], HomeActivity.uploadSpeedMap);
        th.setMinUlRate(upload[0]);
        th.setAvgUlRate(upload[1]);
        th.setMaxUlRate(upload[2]);
        th.setUlPoints(HomeActivity.uploadSpeedMap.values().toString());

        if (fullTest) {
            BrowseHolder[] pages = new BrowseHolder[3];
            for (int i = 0; i < 3; i++) {
                show(home, "Browsing site " + (i + 1) + " of 3");
                // Each page URL comes from the settings "browse_url1" to "browse_url3", with the
                // matching string resource as the default.
                pages[i] = new BrowsingTester().doHttpBrowsing(settings.getString("browse_url" + (i + 1),
                        context.getString(new int[]{R.string.browse_url1, R.string.browse_url2, R.string.browse_url3}[i])));
            }
            th.setUrl1(pages[0].getUrl());
            th.setUrl2(pages[1].getUrl());
            th.setUrl3(pages[2].getUrl());
            th.setUrl1ResponseCode(pages[0].getStatusCode());
            th.setUrl2ResponseCode(pages[1].getStatusCode());
            th.setUrl3ResponseCode(pages[2].getStatusCode());
            th.setUrl1BrowseTime(pages[0].getResponseTime());
            th.setUrl2BrowseTime(pages[1].getResponseTime());
            th.setUrl3BrowseTime(pages[2].getResponseTime());
        }

        show(home, "Reading the network");
        // The network is read after the transfers, so these values describe it at the end of the
        // test.
        NetworkParams params = collector.captureNetworkParams(network[0], network[1], "Connected");
        th.setClientOperatorName(params.getOperatorName());
        th.setMcc(params.getMcc());
        th.setMnc(params.getMnc());
        th.setCellId(params.getCellId());
        th.setLac(params.getLac());
        th.setPsc(params.getPsc());
        th.setPci(params.getPci());
        th.setTac(params.getTac());
        th.setAvgRsrp(params.getRsrp());
        th.setAvgRsrq(params.getRsrq());
        th.setAvgSinr(params.getSnr());
        th.setAvgRssi(params.getLteSignalStrength());
        th.setAvgRxLevel(params.getGsmSignalStrength());
        th.setAvgRscp(params.getUmtsSignalStrength());
        th.setAvgEcIo(params.getEcio());
        th.setLatitude(params.getLatitude());
        th.setLongitude(params.getLongitude());
        th.setBatteryLevel(params.getBatteryLevel());
        th.setVoltage(params.getBatteryVoltage());
        th.setTemperature(params.getBatteryTemperature());
        th.setChargerConnected(params.isChargerConnected());
        th.setDualSimCardReady(params.getDualSim());
        th.setBand(params.getWifiBand());
        th.setMacAddress(params.getMacAddress());
        th.setImei(params.getDeviceId());
        th.setImsi(params.getSubscriberId());
        DeviceInfoReader device = DeviceInfoReader.getInstance(context);
        th.setMake(device.getMake());
        th.setModel(device.getModel());
        th.setDeviceOS(device.getDeviceOS());
        th.setVersionName(AppUtils.getInstance(context).getAppVersion());
        // The address is cleared first, so a failed or empty lookup leaves null instead of the
        // previous test's address.
        HomeActivity.address = null;
        // Reverse geocoding runs only with a latitude and an installed Geocoder backend. It runs
        // on this background thread, since getFromLocation can block on the network.
        if (params.getLatitude() != null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(params.getLatitude(), params.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    HomeActivity.address = found.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        th.setAddress(HomeActivity.address);
        th.setEndedOn(System.currentTimeMillis());
        // The row id returned by the insert becomes the test's id, narrowed to int.
        th.setId((int) DBController.getInstance(context).insertTestHistory(th));
        // This is set before the UI-thread runnable is posted, so it is already in place when
        // ResultFragment replaces this screen.
        HomeActivity.testHistory = th;
        home.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // testState turns to "done" on the UI thread, right before the result screen
                // replaces this one.
                testState = "done";
                AppUtils.replaceFragment(home.getFragmentManager(), ResultFragment.getInstance());
            }
        });
    }

    /**
     * Up to SAMPLES transfers, for at most THROUGHPUT_MILLIS, each a sample in Mbps; gives
     * {min, average, max}, null without a sample.
     */
    private Double[] measure(HomeActivity home, String label, String address, byte[] body, Map<Integer, Double> samples) {
        // This is a wall-clock deadline in milliseconds, checked only before each transfer starts.
        long end = System.currentTimeMillis() + THROUGHPUT_MILLIS;
        // The loop ends after SAMPLES transfers or at the deadline, whichever comes first.
        for (int i = 0; i < SAMPLES && System.currentTimeMillis() < end; i++) {
            long start = System.nanoTime();
            try {
                long bytes = transfer(address, body);
                // The rate is bits over seconds over one million: 262,144 bytes in 0.5 s give
                // 262,144 × 8 / 0.5 / 1e6 ≈ 4.19 Mbps.
                double mbps = bytes * 8 / ((System.nanoTime() - start) / 1e9) / 1e6;
                // Samples are keyed by their index, so one run puts at most SAMPLES entries in the
                // map.
                samples.put(i, mbps);
                show(home, String.format(Locale.US, "%s: %.2f Mbps", label, mbps));
            } catch (IOException e) {
                e.printStackTrace();
                // The first failed transfer ends the phase, but the samples already taken still
                // count.
                break;
            }
        }
        if (samples.isEmpty()) {
            // An array of three nulls, so the min, average and max setters each receive null.
            return new Double[3];
        }
        double sum = 0;
        for (Double sample : samples.values()) {
            sum += sample;
        }
        // For example, samples of 4, 6 and 8 Mbps give {4.0, 6.0, 8.0}.
        return new Double[]{Collections.min(samples.values()), sum / samples.size(), Collections.max(samples.values())};
    }

    /** Sends the body, if any, and reads the whole answer; gives the bytes sent or received. */
    static long transfer(String address, byte[] body) throws IOException {
        // Each call opens its own connection, and the finally block disconnects it even when
        // writing or reading fails.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // A timeout on connect (5 s) or on a read (10 s) reaches the caller as an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                // Fixed-length streaming declares the body size up front, so the body is streamed
                // instead of buffered whole first.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            long received = 0;
            byte[] buffer = new byte[16384];
            try (InputStream in = connection.getInputStream()) {
                // The whole answer is drained and counted; read returns -1 at the end of the
                // stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    received += n;
                }
            }
            // An upload counts the bytes sent, and its answer is only drained; a download counts
            // the bytes received.
            return body != null ? body.length : received;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * {min, average, max, jitter, packet loss %} of the answered pings (ms) out of those sent;
     * jitter is the mean difference between consecutive answers. Null where no ping (or, for
     * jitter, no pair) was answered.
     */
    static Double[] pingStatistics(List<Double> pings, int sent) {
        Double[] stats = new Double[5];
        // The loss is set before the empty check, so it is present even when no ping was answered.
        // For example, 10 sent and 8 answered give 100 × 2 / 10 = 20.0.
        stats[4] = 100.0 * (sent - pings.size()) / sent;
        if (pings.isEmpty()) {
            return stats;
        }
        double sum = 0;
        double jitter = 0;
        for (int i = 0; i < pings.size(); i++) {
            sum += pings.get(i);
            if (i > 0) {
                // Answers of 10, 14 and 11 ms give differences of 4 and 3, so the jitter is 7 / 2
                // = 3.5 ms.
                jitter += Math.abs(pings.get(i) - pings.get(i - 1));
            }
        }
        stats[0] = Collections.min(pings);
        stats[1] = sum / pings.size();
        stats[2] = Collections.max(pings);
        // A single answer has no pair, so the jitter stays null.
        stats[3] = pings.size() > 1 ? jitter / (pings.size() - 1) : null;
        return stats;
    }
}
