/*
 * Runs on each broadcast it receives, first stamping the last-received time in CellIdCache and
 * raising the stored sync counter, whatever the action. Only the passive data capture action calls
 * GlobalService.captureAndPersistData, passing the SIM info from NetworkInfoHelper. Separately,
 * once the counter reaches 24 the receiver calls GlobalService.zipAndUploadData. That upload is
 * limited to Wi-Fi connections when the store_passive_setting_data_sync_on_wifi setting is true.
 */
package com.welvador.passivesdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvador.passivesdk.service.GlobalService;

import unnamed.AppLog;
import unnamed.CellIdCache;
import unnamed.CellInfoProvider;
import unnamed.NetworkInfoHelper;

public class PassiveEventReceiver extends BroadcastReceiver {

    private String tag = PassiveEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(tag, "Recived");

        CellIdCache.getInstance(context).setLastReceivedTime(System.currentTimeMillis());

        // Read, add one, write back: a counter stored as 23 becomes 24 here, which passes the sync
        // check further down in the same call.
        int syncCounter = CellIdCache.getInstance(context).getSyncCounter();
        syncCounter = syncCounter + 1;
        AppLog.log(tag, "syncCounter=" + syncCounter);
        CellIdCache.getInstance(context).setSyncCounter(syncCounter);

        AppLog.log(tag, "enter =" + System.currentTimeMillis());

        if (intent.getAction().equals("com.welvador.passivesdk.action.passive.data.capture")) {
            Log.d(tag, "Action Capture");
            String simInfo = NetworkInfoHelper.getInstance(context).getSimInfo();

            // The third argument to captureAndPersistData is the opposite of isAvailable(), and
            // pendingCapture is cleared only on the available branch.
            boolean capturePending = CellInfoProvider.getInstance(context).isAvailable();
            if (capturePending) {
                GlobalService.captureAndPersistData(context, "Time Interval Capturing", false, System.currentTimeMillis(), simInfo);
                GlobalService.pendingCapture = false;
            } else {
                GlobalService.captureAndPersistData(context, "Time Interval Capturing", true, System.currentTimeMillis(), simInfo);
            }
        }

        AppLog.log(tag, "Current =" + System.currentTimeMillis());
        if (CellIdCache.getInstance(context).getSyncCounter() >= 24) {
            AppLog.log(tag, "Going To Sync");
            // MODE_MULTI_PROCESS makes getSharedPreferences check the file on disk for changes, so
            // a value written by another process is seen; a missing key reads as false, which
            // means sync on any network.
            SharedPreferences sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("Settings",
                            Context.MODE_MULTI_PROCESS);
            boolean syncOnWifiOnly = sharedPreferences.getBoolean(
                    "store_passive_setting_data_sync_on_wifi", false);
            boolean wifiNetworkAvailable = NetworkInfoHelper.getInstance(context).isNetworkConnectedWifi(context);
            AppLog.log(tag, "Going To Sync" + syncOnWifiOnly);

            if (!syncOnWifiOnly) {
                GlobalService.zipAndUploadData(context);
            } else {
                AppLog.log(tag, "Going To Sync" + wifiNetworkAvailable);
                if (wifiNetworkAvailable) {
                    GlobalService.zipAndUploadData(context);
                }
            }
        }
    }
}
