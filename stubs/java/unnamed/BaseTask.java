/* Stand-in for the Play services task base that GoogleApiConnectTask extends. */
package unnamed;

import com.google.android.gms.common.api.internal.zzh;

public abstract class BaseTask implements Runnable {
    protected final zzh manager;

    protected BaseTask(zzh manager) {
        this.manager = manager;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
