/*
 * Drives the passive monitoring service and its broadcast receivers end to end under Robolectric.
 * Each test starts from PassiveCaptureTest's device on an LTE network and counts the lines in the
 * shared data file as captured rows. The cases cover boot start, the hourly capture alarm, battery
 * and on/off settings, movement gating, charger and connectivity events, the upload of zipped
 * data, package replacement and binding. GlobalService and SdkNetworkSwitcher keep static flags,
 * which setUp resets before every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.welvador.passivesdk.receiver.SdkNetworkSwitcher;
import com.welvador.passivesdk.receiver.WiFiSignalStrengthReceiver;
import com.welvador.passivesdk.service.GlobalService;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PassiveServiceTest {

    private Application app;
    private AlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // setUpDevice resets singletons and deletes the data file, then setLte installs the
        // serving and neighbour LTE cells.
        PassiveCaptureTest.setLte(PassiveCaptureTest.setUpDevice(app));
        // Static flags survive between tests. pendingCapture is true so the first capture is not
        // held back by the movement check that laterCapturesWaitForTheDeviceToMove exercises.
        GlobalService.isRunning = false;
        GlobalService.pendingCapture = true;
        SdkNetworkSwitcher.capturePassive = false;
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling the main looper runs the receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void capture() {
        send(new Intent(AlarmScheduler.ACTION_CAPTURE));
    }

    private List<String> rows() throws Exception {
        // The file only exists after the first write, and PassiveCaptureTest.rows would throw
        // without it, so no file counts as zero rows.
        return PassiveCaptureTest.DATA_FILE.exists() ? PassiveCaptureTest.rows() : Arrays.<String>asList();
    }

    private Intent startedService() {
        // Each call removes the next recorded service start, or returns null when none is left.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheServiceOnlyWhenMonitoringIsOn() {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(GlobalService.class.getName(), startedService().getComponent().getClassName());
        // With PASSIVE_MONITORING_STATUS set to false in "Pref_App", a boot starts nothing.
        app.getSharedPreferences("Pref_App", 0).edit().putBoolean("PASSIVE_MONITORING_STATUS", false).commit();
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(startedService());
    }

    @Test
    public void serviceRegistersItsReceiversAndSchedulesTheCaptureAlarm() {
        long before = System.currentTimeMillis();
        // create alone must set isRunning, build signalParams, register the Wi-Fi receiver and
        // schedule the alarm.
        ServiceController<GlobalService> service = Robolectric.buildService(GlobalService.class).create();
        assertTrue(GlobalService.isRunning);
        assertNotNull(GlobalService.signalParams);
        boolean wifiReceiver = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            wifiReceiver |= wrapper.broadcastReceiver instanceof WiFiSignalStrengthReceiver;
        }
        assertTrue(wifiReceiver);
        long trigger = shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime;
        // The first trigger is expected about 2000 ms after creation, so it must fall between
        // before+2000 and now+2000.
        assertTrue(trigger - before >= 2000 && trigger - System.currentTimeMillis() <= 2000);
        assertEquals(3600 * 1000L, shadowOf(alarms).peekNextScheduledAlarm().interval);
        // Destroying the service cancels the alarm and clears isRunning.
        service.destroy();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertFalse(GlobalService.isRunning);

        // A last reception 20 minutes ago places the first trigger about 40 minutes out, which is
        // the one-hour interval minus the time already elapsed, within 5 s.
        CellIdCache.getInstance(app).setLastReceivedTime(System.currentTimeMillis() - 20 * 60 * 1000L);
        Robolectric.buildService(GlobalService.class).create();
        long remaining = shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(String.valueOf(remaining), Math.abs(remaining - 40 * 60 * 1000L) < 5000);
    }

    @Test
    public void captureBroadcastAppendsARowUnlessSettingsSayNo() throws Exception {
        capture();
        assertEquals(1, rows().size());
        // A scheduled capture is labelled "Time Interval Capturing" and raises the sync counter
        // from 0 to 1.
        assertTrue(rows().get(0), rows().get(0).startsWith("LTE,") && rows().get(0).contains(",Time Interval Capturing,"));
        assertEquals(1, CellIdCache.getInstance(app).getSyncCounter());

        // With the low-battery setting on, a capture at level 10 writes nothing, while one at
        // level 30 writes a row.
        app.getSharedPreferences("Settings", 0).edit().putBoolean("dissable_passive_setting_battery_less", true).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        capture();
        assertEquals(1, rows().size());
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        // pendingCapture is set again so the movement check does not hold this capture back.
        GlobalService.pendingCapture = true;
        capture();
        assertEquals(2, rows().size());

        // An alarm is scheduled first so the test can see that turning passive_on_off off cancels
        // it as well as skipping the row.
        AlarmScheduler.schedule(app, 2000);
        app.getSharedPreferences("Settings", 0).edit().putBoolean("passive_on_off", false).commit();
        GlobalService.pendingCapture = true;
        capture();
        assertEquals(2, rows().size());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void laterCapturesWaitForTheDeviceToMove() throws Exception {
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(28.5);
        fix.setLongitude(77.25);
        // Captures read this last-known GPS fix, so moving it is what counts as the device moving.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", fix);
        capture();
        assertFalse(GlobalService.pendingCapture);
        capture();
        capture();
        // Three captures at an unchanged fix leave two rows.
        assertEquals(2, rows().size());
        fix.setLatitude(28.5001);
        // The fix is moved by 0.0001 degrees of latitude and given a newer time, and the next
        // capture adds a row.
        fix.setTime(fix.getTime() + 1);
        capture();
        assertEquals(3, rows().size());
    }

    @Test
    public void chargerAndNetworkEventsWriteTheirRowsWhileTheServiceIsStopped() throws Exception {
        // isRunning is false here, yet each charger event writes its own labelled row and records
        // charger_connected in "Settings".
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(2, rows().size());
        assertTrue(rows().get(0).contains(",Charger Connected,"));
        assertTrue(rows().get(1).contains(",Charger Disconnected,"));
        assertTrue(app.getSharedPreferences("Settings", 0).contains("charger_connected"));

        // A connectivity change writes nothing at once. Its "Network Switch" row appears only
        // after 20 s of looper time, and a second change on the same network writes nothing.
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(2, rows().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, rows().size());
        assertTrue(rows().get(2).contains(",Network Switch,"));
        assertEquals("LTE", CellIdCache.getInstance(app).getLastNetworkType());
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, rows().size());

        // Wi-Fi with no mobile network writes only the last parameters of the network left, and the
        // next switch is still captured.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With no mobile type, Wi-Fi on and mobile disconnected, the switch writes a "Network
        // Switch Last Parameter" row. Returning to UMTS then adds two rows, the last of them a
        // "Network Switch".
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
        NetworkCollectorTest.setWifi(app, true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(4, rows().size());
        assertTrue(rows().get(3).contains(",Network Switch Last Parameter,"));
        NetworkCollectorTest.setWifi(app, false);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(6, rows().size());
        assertTrue(rows().get(5).contains(",Network Switch,"));

        // With the service marked running, a charger event writes no row.
        GlobalService.isRunning = true;
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(6, rows().size());
    }

    @Test
    public void twentyFourthCaptureUploadsTheZippedDataFiles() throws Exception {
        try (TestSupport.StandIn server = new TestSupport.StandIn(new File("target/passive-server"))) {
            app.getSharedPreferences("Settings", 0).edit().putString("passive_upload_url", server.url("/passive"))
                    .putBoolean("store_passive_setting_data_sync_on_wifi", true).commit();
            // Starting at 22, two captures reach 24. With sync-on-Wi-Fi on, no upload follows,
            // even after a second's wait.
            CellIdCache.getInstance(app).setSyncCounter(22);
            capture();
            capture();
            Thread.sleep(1000);
            assertEquals(24, CellIdCache.getInstance(app).getSyncCounter());
            assertFalse(server.output.toString().contains("uploaded"));

            app.getSharedPreferences("Settings", 0).edit().putBoolean("store_passive_setting_data_sync_on_wifi", false).commit();
            capture();
            // The size is read before the upload removes the file, so it can be matched against
            // the size the server reports for PassiveData.csv.
            int size = (int) PassiveCaptureTest.DATA_FILE.length();
            // Polls every 50 ms for up to 30 s until the upload deletes the data file.
            for (long end = System.currentTimeMillis() + 30000; PassiveCaptureTest.DATA_FILE.exists()
                    && System.currentTimeMillis() < end; Thread.sleep(50)) {
            }
            assertTrue(server.output.toString(),
                    server.output.toString().contains("uploaded PassiveDataZip.zip") && server.output.toString().contains("PassiveData.csv (" + size + " bytes)"));
            assertFalse(PassiveCaptureTest.DATA_FILE.exists());
            // A finished upload resets the sync counter to 0.
            assertEquals(0, CellIdCache.getInstance(app).getSyncCounter());
        }
    }

    /** Robolectric does not match package-data filters on sent broadcasts: the manifest's receivers get it here. */
    private void deliverToManifestReceivers(Intent intent) throws Exception {
        // Matching receivers come from the manifest. An empty result fails the test so it cannot
        // pass vacuously; each receiver is built with its public no-argument constructor and
        // called directly.
        List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse(receivers.isEmpty());
        for (android.content.pm.ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getConstructor().newInstance()).onReceive(app, intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packageReplacedStartsTheServiceAgain() throws Exception {
        // Replacing this app's own package starts GlobalService, starts it again after 5 s of
        // looper time, and stores the package name under service_package.
        deliverToManifestReceivers(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        assertEquals(GlobalService.class.getName(), startedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(GlobalService.class.getName(), startedService().getComponent().getClassName());
        assertEquals(app.getPackageName(), app.getSharedPreferences("Pref_App", 0).getString("service_package", null));

        GlobalService.isRunning = true;
        // Removing another package while the service runs leaves service_package unchanged.
        deliverToManifestReceivers(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        assertEquals(app.getPackageName(), app.getSharedPreferences("Pref_App", 0).getString("service_package", null));
    }

    @Test
    public void boundAppsReachTheService() throws Exception {
        // onBind returns a PassiveCallback. It must report this process's pid and log each app
        // message under the "GlobalService" tag.
        PassiveCallback binder = (PassiveCallback) Robolectric.buildService(GlobalService.class).create().get()
                .onBind(new Intent());
        assertEquals(Process.myPid(), binder.getCallerPid());
        binder.onAppMessage("com.example.app", "hello");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GlobalService")) {
            logged |= item.msg.equals("app: com.example.app, msg: hello");
        }
        assertTrue(logged);
    }
}
