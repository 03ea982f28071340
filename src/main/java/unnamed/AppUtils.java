package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvador.netvelocitylite.R;
import com.welvador.netvelocitylite.beans.TestHistory;
import com.welvador.netvelocitylite.utils.SpeedTestNotificationReciever;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers shared by the screens. One instance per process, bound to the application
 * context.
 */
public class AppUtils {

    private static AppUtils instance;
    private final Context context;

    private AppUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context);
        }
        return instance;
    }

    // Drops the instance bound to the first launch, so the next getInstance starts afresh.
    public static synchronized void resetLaunchState(Context context) {
        instance = null;
    }

    // The app's versionName; null when the package manager cannot tell.
    public String getAppVersion() {
        PackageInfo info = getInstalledPackage(context.getPackageName());
        return info == null ? null : info.versionName;
    }

    // An LTE cell id (ECI) written as its eNodeB id and its cell index: 27447297 gives "107216-1".
    public static String formatCellId(int cellId) {
        return (cellId >> 8) + "-" + (cellId & 0xFF);
    }

    // Returns the installed package's info, or null when the package is not installed.
    public PackageInfo getInstalledPackage(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Called by a screen just before it finishes: the soft keyboard it may have opened is closed.
    public static void onScreenExit(Context context) {
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Posts the notification that invites the user to run a speed test; tapping it sends the
     * startspeedtest action to SpeedTestNotificationReciever.
     */
    public void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("speed_test", "Speed test",
                NotificationManager.IMPORTANCE_DEFAULT));
        Intent tap = new Intent("com.welvador.netvelocitylite.startspeedtest").setClass(context,
                SpeedTestNotificationReciever.class);
        Notification notification = new Notification.Builder(context, "speed_test")
                .setSmallIcon(R.drawable.icon_green)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Tap to run a speed test")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 0, tap, PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(1, notification);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Shows the fragment in the home screen's fragment container.
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String formatDate(Long time) {
        return time == null ? null : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(time));
    }

    public static String formatDateTime(Long time) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(time));
    }

    public static String getTimeAgo(Long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    // Browse time in seconds, as "1.25 s".
    public static String formatBrowseTime(Double seconds) {
        return String.format(Locale.US, "%.2f s", seconds);
    }

    /**
     * Colours a rate and its unit (and icon) as the result screen does: red, amber or green, with
     * the LTE thresholds 2 and 10 Mbps and those of other networks 0.6 and 3 Mbps.
     */
    public static void updateRateViews(String networkType, TextView value, TextView unit, Double rate, ImageView icon,
            boolean isDownload) {
        boolean lte = "LTE".equalsIgnoreCase(networkType);
        int color = Color.parseColor(rate <= (lte ? 2.0 : 0.6) ? "#FF2C2B" : rate <= (lte ? 10.0 : 3.0) ? "#FFBD00" : "#8CCC0D");
        value.setTextColor(color);
        unit.setTextColor(color);
        icon.setColorFilter(color);
    }

    /**
     * Slippy-map tile {x, y} that holds the point of the map: "lat" and "lon" in millionths of a
     * degree, at the map's "zoom".
     */
    public Integer[] getTilePoints(Map<String, Integer> pointsMap) {
        double lat = Math.toRadians(pointsMap.get("lat") / 1e6);
        double tiles = 1 << pointsMap.get("zoom");
        int x = (int) Math.floor((pointsMap.get("lon") / 1e6 + 180) / 360 * tiles);
        int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * tiles);
        return new Integer[]{x, y};
    }

    // Shares the result's values as text through the system chooser.
    public void shareResult(TestHistory testHistory, Context context, LayoutInflater inflater, Boolean fromHistory) {
        String text = testHistory.getActiveTestType() + " Result\n"
                + String.format(Locale.US, "Download: %.2f Mbps (min %.2f, max %.2f)\n", testHistory.getAvgDlRate(),
                testHistory.getMinDlRate(), testHistory.getMaxDlRate())
                + String.format(Locale.US, "Upload: %.2f Mbps (min %.2f, max %.2f)\n", testHistory.getAvgUlRate(),
                testHistory.getMinUlRate(), testHistory.getMaxUlRate())
                + String.format(Locale.US, "Latency: %.0f ms\n", testHistory.getMinLatency())
                + "Network: " + testHistory.getType() + ", " + testHistory.getClientOperatorName() + "\n"
                + "Device: " + testHistory.getMake() + " " + testHistory.getModel() + "\n"
                + "Time: " + formatDate(testHistory.getStartedOn());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, "Share result"));
    }

    /**
     * Sends the test's CSV row to the history sync server (the "history_sync_url" setting) off the
     * main thread; once the server accepts it the test is marked uploaded.
     */
    public void syncTestHistory(final TestHistory testHistory, final Context context, LayoutInflater inflater,
            final boolean showMessage) {
        final String server = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("history_sync_url",
                context.getString(R.string.history_sync_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean synced = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(10000);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(String.valueOf(testHistory.csvRowForType()).getBytes(StandardCharsets.UTF_8));
                    }
                    synced = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (synced) {
                    DBController.getInstance(context).updateHistoryUploaded(testHistory.getId().longValue());
                }
                final String message = synced ? "Test synced" : "Sync failed";
                AppLog.log("AppUtils", message + ": " + testHistory.getId());
                if (showMessage) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
