/*
 * Reads the details of the current Wi-Fi connection from WifiManager.getConnectionInfo(), fetched
 * anew by each getter. A lazily created singleton holds the manager. Whether Wi-Fi is connected is
 * asked of NetworkInfoHelper.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The connected Wi-Fi network's details.
 */
public class WifiInfoReader {

    private static WifiInfoReader instance;
    private final Context context;
    private final WifiManager wifiManager;

    private WifiInfoReader(Context context) {
        this.context = context.getApplicationContext();
        // The manager comes from the application context, so the long-lived singleton holds no
        // activity.
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new WifiInfoReader(context);
        }
        return instance;
    }

    public boolean isWifiConnected() {
        return NetworkInfoHelper.getInstance(context).isNetworkConnectedWifi(context);
    }

    private WifiInfo info() {
        return wifiManager.getConnectionInfo();
    }

    public String getBssid() {
        return info().getBSSID();
    }

    public String getSsid() {
        // getSSID wraps a UTF-8 name in quotes; removing them turns "\"Home\"" into Home.
        return info().getSSID().replace("\"", "");
    }

    public Integer getFrequency() {
        return info().getFrequency();
    }

    // 2.4 GHz channels 1 to 14 and the 5 GHz channels, from the frequency.
    public Integer getChannel() {
        int frequency = info().getFrequency();
        // Channel 14 at 2484 MHz does not follow the 5 MHz spacing of the other 2.4 GHz channels.
        if (frequency == 2484) {
            return 14;
        }
        // 2437 MHz gives (2437 − 2407) / 5 = 6 and 5180 MHz gives (5180 − 5000) / 5 = 36. A
        // frequency below 2412, or from 2485 to 4999, gives null.
        return frequency >= 2412 && frequency < 2484 ? Integer.valueOf((frequency - 2407) / 5) : frequency >= 5000 ? (frequency - 5000) / 5 : null;
    }

    public Integer getRssi() {
        return info().getRssi();
    }

    public String getMacAddress() {
        return info().getMacAddress();
    }
}
