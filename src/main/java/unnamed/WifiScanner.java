package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Asks the Wi-Fi manager for a fresh scan, so that the next scan results are current.
 */
public class WifiScanner {

    public void scan(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiManager.startScan();
        }
    }
}
