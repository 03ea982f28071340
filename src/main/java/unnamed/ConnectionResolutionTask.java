/*
 * Main-thread Runnable that acts on a ConnectionResult for a zzw host. It starts the result's
 * resolution activity when one exists, and otherwise routes the result to one of the host's
 * handlers by error code.
 */
package unnamed;

import android.content.IntentSender;
import android.support.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzw;

public class ConnectionResolutionTask implements Runnable {

    final zzw host;
    private final ConnectionResult connectionResult;
    private final int requestCode;

    public ConnectionResolutionTask(zzw host, int requestCode, ConnectionResult connectionResult) {
        this.host = host;
        this.requestCode = requestCode;
        this.connectionResult = connectionResult;
    }

    @Override
    @MainThread
    public void run() {
        if (zzw.a(host) && !zzw.b(host)) {
            zzw.a(host, true);
            zzw.a(host, requestCode);
            zzw.a(host, connectionResult);
            if (connectionResult.hasResolution()) {
                try {
                    // The shift happens before the add: (index + 1) << 16, then + 1. A host at
                    // index 0 gives 65537, and a host not in the list (index -1) gives 1. This
                    // local shadows the requestCode field, which the other branches use.
                    int requestCode = (host.getActivity().getSupportFragmentManager().getFragments().indexOf(host) + 1 << 16) + 1;
                    connectionResult.startResolutionForResult(host.getActivity(), requestCode);
                } catch (IntentSender.SendIntentException e) {
                    host.zzpP();
                }
            } else if (host.zzpQ().isUserResolvableError(connectionResult.getErrorCode())) {
                host.zzb(this.requestCode, connectionResult);
            } else if (connectionResult.getErrorCode() == 18) {
                host.zzc(this.requestCode, connectionResult);
            } else {
                zzw.a(host, this.requestCode, connectionResult);
            }

        }
    }
}
