/*
 * Runs a bound Android service that schedules alarms through AlarmScheduler and stores measurement
 * snapshots under SdkConstants.DATA_DIR_PATH, from where zipAndUploadData archives and uploads
 * them. onCreate installs UncaughtExceptionLogger, builds the receivers and calls
 * registerReceivers, which creates the shared signalParams and schedules the next alarm from the
 * time held in CellIdCache. onDestroy reverses the shared state by clearing signalParams and
 * cancelling the alarm. captureAndPersistData is the static capture path: it reads the "Settings"
 * preferences, applies the on/off, battery and roaming gates, and saves a snapshot only when the
 * movement and location rules pass.
 */
package com.welvador.passivesdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.welvador.passivesdk.holders.SdkSignalParameters;

import java.io.File;
import java.io.IOException;

import unnamed.AlarmScheduler;
import unnamed.AppLog;
import unnamed.BatteryStatusReader;
import unnamed.CapturedMessage;
import unnamed.CellIdCache;
import unnamed.CellInfoProvider;
import unnamed.DataUploader;
import unnamed.DeviceInfoProvider;
import unnamed.LocationProvider;
import unnamed.MeasurementSnapshot;
import unnamed.NetworkInfoHelper;
import unnamed.NetworkReceiver;
import unnamed.NetworkSnapshotCollector;
import unnamed.PassiveCallbackStub;
import unnamed.PassiveSettings;
import unnamed.ReceiverManager;
import unnamed.ReceiverRegistrar;
import unnamed.SdkConstants;
import unnamed.UncaughtExceptionLogger;
import unnamed.ZipArchiver;

public class GlobalService extends Service {

    /**
     * Set to true in onCreate and back to false in onDestroy.
     */
    public static boolean isRunning = false;

    /**
     * True while a capture is owed that does not wait for the device to move: the first scheduled
     * capture of the process.
     */
    public static boolean pendingCapture = true;

    private static final String TAG = GlobalService.class.getSimpleName();

    private NetworkReceiver networkReceiver;

    private ReceiverRegistrar receiverRegistrar;

    /**
     * Shared static: registerReceivers creates a fresh instance and unregisterReceivers sets it to
     * null, so readers must expect null while the service is not created.
     */
    public static SdkSignalParameters signalParams;

    private final PassiveCallbackStub binder = new PassiveCallbackStub() {
        @Override
        public int getCallerPid() {
            // Process.myPid is the id of the process hosting this service, so every caller gets
            // the same value, not its own pid.
            return Process.myPid();
        }

        @Override
        public void onAppMessage(String app, String msg) {
            Log.i(TAG, "app: " + app + ", msg: " + msg);
            // Stamps the message with the receive time and the current device info before handing
            // it on.
            CapturedMessage capturedMessage = new CapturedMessage(app, msg,
                    System.currentTimeMillis(),
                    DeviceInfoProvider.getInstance(GlobalService.this).getDeviceInfo());
            handleAppMessage(GlobalService.this, capturedMessage);
        }

        @Override
        public void onCaptureRequested(String app) {
            Log.i(TAG, "capturePassiveData called requested by app: " + app);
        }
    };

    /**
     * Public entry that deletes every file in the data directory.
     */
    public static void clearDataFiles() {
        deleteDataFiles();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d(TAG, "Service Started : ");
        // Delegates to Service, so the restart mode is the platform default, and the intent is not
        // read.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned for every bind.
        return binder;
    }

    /**
     * Synchronized on the class, so concurrent captures from any thread run one at a time.
     * checkMoved must be non-null: it is unboxed below, and the resulting exception would be
     * swallowed by the catch.
     */
    public synchronized static void captureAndPersistData(Context context, String logTag, Boolean checkMoved, Long requestedTime, String logLevel) {

        AppLog.log(TAG, "Requester : " + logTag);
        AppLog.log(TAG, "Data Captured");
        Location location;
        // MODE_MULTI_PROCESS makes the preferences reload from disk, so values written by another
        // process are seen.
        SharedPreferences preferences = context.getApplicationContext().
                getSharedPreferences("Settings", Context.MODE_MULTI_PROCESS);

        // Both gates default to false and passive_on_off defaults to true, so with no saved
        // settings a capture is never skipped for battery or roaming.
        boolean disablePassiveSettingBatteryLessThan20 = preferences.getBoolean("dissable_passive_setting_battery_less", false);

        boolean disablePassiveOnRoaming = preferences.getBoolean("disable_passive_setting_on_roaming", false);

        boolean passiveEnabled = preferences.getBoolean("passive_on_off", true);

        Log.d(TAG, "captureAndPersistData Passive On : " + passiveEnabled);

        Log.d(TAG, "isBatteryLessThan20 : " + disablePassiveSettingBatteryLessThan20 + "  isRoaming : " + disablePassiveOnRoaming);

        try {

            if (!passiveEnabled) {
                // With passive turned off, the alarm is cancelled and nothing is captured.
                AlarmScheduler.cancel(context);
            } else {


                // skip capture on low battery or while roaming when so configured
                if (disablePassiveSettingBatteryLessThan20 || disablePassiveOnRoaming) {
                    // Registering a null receiver returns the current sticky battery intent
                    // without subscribing. For example, with the battery gate on and a level of
                    // 15, the method returns before location or snapshot are touched.
                    Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    if ((disablePassiveSettingBatteryLessThan20 && BatteryStatusReader.getInstance().getBatteryLevel(intent) < 20)
                            || (disablePassiveOnRoaming && NetworkInfoHelper.getInstance(context).isRoaming())) {
                        return;
                    }

                }

                // The location may be null; only the checkMoved path refuses to save without one.
                location = LocationProvider.getInstance(context).getLastLocation();

                if (PassiveSettings.getInstance(context).isCaptureAllowed()) {


                    // The snapshot is collected before the movement check, so its cost is paid
                    // even when nothing is saved.
                    MeasurementSnapshot snapshot = NetworkSnapshotCollector.collectSnapshot(context, requestedTime, logLevel, location);

                    // When checkMoved is true, saving needs both hasMovedEnough and a non-null
                    // location. When it is false, the snapshot is saved even with a null location.
                    if (checkMoved) {


                        if (!CellInfoProvider.hasMovedEnough(context, location)) {
                            AppLog.log(TAG, "Cannot Write Data 5m not moved");
                        } else {
                            AppLog.log(TAG, "passiveData=" + snapshot);

                            if (location != null) {
                                AppLog.log(TAG, "captureAndPersistData");
                                snapshot.save(context, logTag, logLevel);
                            } else {
                                AppLog.log(TAG, "Location is null, Not writing thw data");
                            }
                        }


                    } else {

                        snapshot.save(context, logTag, logLevel);

                    }


                }

            }
        } catch (Exception e) {
            // Any exception from the gates, the collection or the save is printed and dropped, and
            // the caller sees a normal return.
            e.printStackTrace();
        }


    }


    final void handleAppMessage(Context context, CapturedMessage capturedMessage) {
    }

    private void registerReceivers() {

        AppLog.log(TAG, "PASS_IVE, registerReceivers...");

        ReceiverManager.registerReceivers(this);

        // signalParams is set before register() runs, so it is already non-null during that call.
        signalParams = new SdkSignalParameters();

        receiverRegistrar.register();

        Long timeStamp = CellIdCache.getInstance(this).getLastReceivedTime();

        // A stored value of exactly 2000 is passed to schedule unchanged. Otherwise the value
        // passed is one hour minus the time elapsed since the stamp. For example, a stamp 20
        // minutes old gives 3,600,000 − 1,200,000 = 2,400,000 ms. A stamp older than an hour gives
        // a negative value, which is passed as it stands.
        if (timeStamp == 2000) {
            AlarmScheduler.schedule(this, timeStamp);
        } else {

            Long remaining = (3600 * 1000L) - (System.currentTimeMillis() - timeStamp);

            Log.d(TAG, "time " + (System.currentTimeMillis() - timeStamp));

            Log.d(TAG, "Remaining time" + remaining.toString());
            AlarmScheduler.schedule(this, remaining);
        }

    }

    /**
     * Reverses the shared state set by registerReceivers: drops signalParams and cancels the
     * alarm.
     */
    private void unregisterReceivers() {

        Log.i(TAG, "PASS_IVE, unregisterReceivers...");

        signalParams = null;

        AlarmScheduler.cancel(this);
    }


    /**
     * Method called by run-time when service is first created
     */
    @Override
    public void onCreate() {

        super.onCreate();

        AppLog.log(TAG, "Service creating...");

        // Replaces the process-wide default handler first, so exceptions thrown on any thread
        // during the rest of setup reach UncaughtExceptionLogger.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger(this));

        // Both objects must exist before registerReceivers, which calls
        // receiverRegistrar.register().
        networkReceiver = new NetworkReceiver(this);
        receiverRegistrar = new ReceiverRegistrar(this);

        // isRunning becomes true before registration runs, so it is already true if registration
        // throws.
        isRunning = true;

        AppLog.log("Marta", "Network Type : " + NetworkInfoHelper.getInstance(this).getSimInfoPrimary());


        registerReceivers();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "Service destroying...............");
        isRunning = false;

        unregisterReceivers();
    }


    /**
     * Zips the stored data files and uploads the archive.
     */
    public static void zipAndUploadData(Context context) {
        // The listing is taken before zipping, so only files present at call time go into the
        // archive, which is written inside the same directory. An IOException from zipping or
        // uploading is swallowed, and nothing is deleted here; clearDataFiles removes files
        // separately.
        File directory = new File(SdkConstants.DATA_DIR_PATH);
        if (directory != null && directory.exists()) {
            File[] listOfDataFiles = directory.listFiles();
            File zipFile = new File(directory, "PassiveDataZip.zip");
            if (listOfDataFiles != null && listOfDataFiles.length > 0) {
                try {
                    ZipArchiver zipArchiver = new ZipArchiver(listOfDataFiles, zipFile.getAbsolutePath());
                    File fileToUpload = zipArchiver.zip();
                    DataUploader dataUploader = new DataUploader(context, fileToUpload);
                    dataUploader.upload();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    private static void deleteDataFiles() {
        File directory = new File(SdkConstants.DATA_DIR_PATH);
        if (directory != null && directory.exists()) {
            File[] listOfDataFiles = directory.listFiles();
            // Deletes each listed entry and ignores the results; a non-empty subdirectory stays,
            // because File.delete does not remove it.
            for (File file : listOfDataFiles) {
                file.delete();
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AppLog.log(TAG, "ON TASK REMOVED");
        // Only on API 19 exactly does removing the task schedule a restart; on other versions the
        // method only logs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            AlarmScheduler.scheduleRestart(this);
        }
    }

    public static String getTag() {
        // Holds the simple class name, "GlobalService".
        return TAG;
    }
}
