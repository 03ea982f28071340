/*
 * Checks whether Google Play services is available, using values taken from the manager, and acts
 * on the result. On failure it builds a ConnectionResult and queues a ManagedTask that passes it,
 * with the manager, to zzh. On success it may call connect() first and then calls zza on each map
 * key with its mapped value.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzh;

import java.util.Map;

public class GoogleApiConnectTask extends BaseTask {
    final zzh manager;
    private final Map<Api.zzb, GoogleApiClient.zza> clients;

    public GoogleApiConnectTask(zzh manager, Map clientMap) {
        super(manager);
        this.manager = manager;
        this.clients = clientMap;
    }


    @Override
    @WorkerThread
    public void execute() {
        int resultCode = zzh.b(this.manager).isGooglePlayServicesAvailable(zzh.a(this.manager));
        // ConnectionResult.SUCCESS is 0, so any other code returns before a client is touched.
        if (resultCode != 0) {
            ConnectionResult connectionResult = new ConnectionResult(resultCode, null);
            zzh.d(this.manager).a(new ManagedTask(this.manager) {

                @Override
                public void run() {
                    zzh.a(GoogleApiConnectTask.this.manager, connectionResult);
                }
            });
            return;
        }
        if (zzh.e(this.manager)) {
            zzh.f(this.manager).connect();
        }
        for (Api.zzb client : this.clients.keySet()) {
            client.zza(this.clients.get(client));
        }
    }
}
