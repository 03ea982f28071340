package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.welvador.passivesdk.receiver.WiFiSignalStrengthReceiver;

/**
 * Registers from code the SDK's receivers that the manifest cannot declare.
 */
public class ReceiverRegistrar {

    private final Context context;

    public ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public void register() {
        context.registerReceiver(new WiFiSignalStrengthReceiver(context), new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
    }
}
