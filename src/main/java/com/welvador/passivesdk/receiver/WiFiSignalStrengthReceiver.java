package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Receiver for wifi signal strength changes
 */
public class WiFiSignalStrengthReceiver extends BroadcastReceiver {

    private final String logTag = WiFiSignalStrengthReceiver.class.getSimpleName();

    /**
     * wifi manager to access the device level wifi info object
     */
    private WifiManager wifiManager = null;
    /**
     * Context used to obtain the wifi manager
     */
    private Context context;

    /**
     * constructor:
     *
     * @param context: application context
     */
    public WiFiSignalStrengthReceiver(Context context) {
        this.context = context;
        // Takes a context, so it has to be registered from code; the WifiManager is fetched once
        // here and reused for every broadcast.
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (wifiManager.getConnectionInfo() != null) {
            // signal strength is currently not processed
        }
    }
}
