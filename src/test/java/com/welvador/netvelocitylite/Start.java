/*
 * A Robolectric test that starts the app as chosen by system properties and prints what results.
 * It may first point the "Settings" preference addresses at a given server and posts a sticky
 * battery broadcast. It then either builds the named or launcher activity, or sends a broadcast
 * and reports the notifications it posts and the passive data file, and can follow the first
 * notification to the screen it opens. A view of the built activity may be clicked by id, and the
 * run then waits while HomeActivity.isSpeedTestRunning is set. Finally show() saves the window as
 * a PNG and prints its visible texts.
 */
package com.welvador.netvelocitylite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import com.welvador.netvelocitylite.activity.HomeActivity;

import org.junit.Test;
import unnamed.MeasurementSnapshot;
import unnamed.SdkConstants;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would: README's start command runs only this class.
 * -Dlaunch=activity class (default: the manifest's launcher); -Dextras=key=value,...;
 * -Dserver=https://127.0.0.1:PORT points the "Settings" server addresses at the stand-in server;
 * -Dtap=view id name clicks that view, then waits while a test runs. -Dlaunch=an intent action
 * sends that broadcast (with the extras) and lists the notifications it posts; -Dtap=notification
 * then taps the first one and starts the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = System.getProperty("server", "");
        if (!server.isEmpty()) {
            // commit() writes the addresses synchronously, so they are stored before any component
            // starts and reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                    .putString("test_server_url", server).putString("history_sync_url", server + "/sync")
                    .putString("passive_upload_url", server + "/passive").putString("browse_url1", server + "/google")
                    .putString("browse_url2", server + "/facebook").putString("browse_url3", server + "/youtube").commit();
        }
        // The host device's battery, which a real device always reports.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        Intent intent = new Intent();
        String launch = System.getProperty("launch", "");
        String tap = System.getProperty("tap", "");
        // A launch value counts as a broadcast only if it contains a dot and a receiver in the app
        // handles that action; otherwise it is taken as an activity name.
        boolean broadcast = launch.contains(".") && app.getPackageManager().queryBroadcastReceivers(new Intent(launch), 0).size() > 0;
        if (launch.isEmpty()) {
            // An empty launch value uses the manifest's launcher intent.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (broadcast) {
            intent.setAction(launch);
        } else {
            // A name without a dot is looked up in the app's activity package, so "HomeActivity"
            // resolves to the full class name.
            intent.setClassName(app, launch.contains(".") ? launch : "com.welvador.netvelocitylite.activity." + launch);
        }
        // For example, "a=1,flag=true" adds the String extra a="1" and the boolean extra
        // flag=true. Pairs without "=" are skipped, and only the first "=" splits, so a value may
        // contain more.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        if (broadcast) {
            app.sendBroadcast(intent);
            // Idling the main looper runs the receiver and anything it posts, before the
            // notifications are read.
            shadowOf(Looper.getMainLooper()).idle();
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            System.out.println("Broadcast " + launch + " delivered; notifications posted:");
            for (StatusBarNotification posted : notifications.getActiveNotifications()) {
                System.out.println("  " + shadowOf(posted.getNotification()).getContentTitle() + ": "
                        + shadowOf(posted.getNotification()).getContentText());
            }
            // The last row of the passive data file shows what the broadcast appended, if the file
            // exists.
            File data = new File(SdkConstants.DATA_DIR_PATH, MeasurementSnapshot.DATA_FILE_NAME);
            if (data.exists()) {
                List<String> rows = Files.readAllLines(data.toPath());
                System.out.println("Passive data file has " + rows.size() + " row(s); last: " + rows.get(rows.size() - 1));
            }
            // The run stops here unless a notification tap was asked for and at least one
            // notification is active.
            if (!tap.equals("notification") || notifications.getActiveNotifications().length == 0) {
                return;
            }
            // Sending the content intent and idling records any activity it starts, which
            // getNextStartedActivity then returns.
            notifications.getActiveNotifications()[0].getNotification().contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            System.out.println("Notification tapped; " + (intent == null ? "no screen opened, toast: "
                    + ShadowToast.getTextOfLatestToast() : "opens " + intent.getComponent().getShortClassName()));
            if (intent == null) {
                return;
            }
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before drawing.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!tap.isEmpty()) {
            if (!broadcast) {
                // The tap value is an id resource name resolved in the app's package; no view is
                // clicked in the notification path.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
            // This polls every 50 ms for at most 120 s. Each pass idles the main looper, so work
            // the test thread posts with runOnUiThread runs, and the loop stops once
            // isSpeedTestRunning is false.
            for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!HomeActivity.isSpeedTestRunning) {
                    break;
                }
            }
        }
        show(activity);
    }

    static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the screen set in
        // @Config.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a "target" folder must exist there.
        String png = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " saved as " + png);
        printTexts(decor);
    }

    static void printTexts(View view) {
        // A hidden view is skipped along with all its children, so only text on screen is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // Texts longer than 80 characters are cut to their first 80 characters plus "...".
            System.out.println("  " + (text.length() > 80 ? text.substring(0, 80) + "..." : text));
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
