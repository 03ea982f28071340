/*
 * Records a charger connected or disconnected event, but only while GlobalService is not running.
 * It reads the "passive_on_off" setting, asks CellInfoProvider whether passive capture is enabled,
 * and stores the battery status read from the intent. It then passes an event label, the receive
 * time and the primary SIM network type to GlobalService.captureAndPersistData. Other broadcast
 * actions get through the setting checks but record nothing.
 */
package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvador.passivesdk.service.GlobalService;

import unnamed.BatteryStatusReader;
import unnamed.CellInfoProvider;
import unnamed.NetworkInfoHelper;

public class BatteryReceiver extends BroadcastReceiver {

    private final String logTag = BatteryReceiver.class.getSimpleName();

    private Context context;

    /**
     * Overwritten from CellInfoProvider on every broadcast that passes the setting check, so the
     * initial true holds only until the first such broadcast.
     */
    public boolean passiveEnabled = true;

    static long lastConnectTime = 0;
    static long lastDisconnectTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // While the service is running, the whole handler is skipped, so this receiver does not
        // record battery events then.
        if (!GlobalService.isRunning) {
            Log.d(logTag, "PASS_IVE onReceive...");
            Log.d(logTag, "PASS_IVE action: " + intent.getAction());
            String status = "";

            this.context = context;

            // MODE_MULTI_PROCESS is used to read the "Settings" file, and the default of true
            // keeps capture on unless "passive_on_off" has been stored as false.
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("Settings",
                    Context.MODE_MULTI_PROCESS);
            boolean passiveOnOff = prefs.getBoolean("passive_on_off", true);
            if (passiveOnOff) {
                passiveEnabled = CellInfoProvider.getInstance(context).isPassiveEnabled();

                if (intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_CONNECTED")
                        || intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                    if (passiveEnabled) {
                        // The status is stored through CellInfoProvider before
                        // captureAndPersistData is called.
                        status = BatteryStatusReader.getInstance().getBatteryStatus(intent);

                        CellInfoProvider.getInstance(context).storeStatus(status, false);
                        Log.d(logTag, "status :" + status);

                        NetworkInfoHelper networkInfoHelper = NetworkInfoHelper.getInstance(context);
                        String networkType = networkInfoHelper.getSimInfoPrimary();

                        // The action is checked again only to choose the event label, because the
                        // outer condition already limited it to these two actions.
                        if (intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_CONNECTED")) {
                            Log.d(logTag, "Inside Battery receiver");
                            // The timestamp is taken when the broadcast is handled, not from the
                            // intent.
                            GlobalService.captureAndPersistData(this.context, "Charger Connected", false,  System.currentTimeMillis(), networkType);
                        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                            Log.d(logTag, "Inside Battery receiver");
                            GlobalService.captureAndPersistData(this.context, "Charger Disconnected", false,  System.currentTimeMillis(), networkType);
                        }
                    }
                }
            }
        }
    }
}
