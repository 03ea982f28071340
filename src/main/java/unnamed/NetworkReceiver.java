package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The passive service's receiver of connectivity changes; it logs them, since while the service
 * runs the scheduled captures cover every network.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private final Context context;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log("NetworkReceiver", "network now " + NetworkInfoHelper.getInstance(this.context).getConnectionType());
    }
}
