/* Stand-in for the Play services task that runs on the manager's main-thread handler. */
package unnamed;

import com.google.android.gms.common.api.internal.zzh;

public abstract class ManagedTask implements Runnable {
    protected final zzh manager;

    protected ManagedTask(zzh manager) {
        this.manager = manager;
    }
}
