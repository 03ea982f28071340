package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder the passive service hands to the apps bound to it; the service implements the calls.
 */
public abstract class PassiveCallbackStub extends Binder implements PassiveCallback {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
