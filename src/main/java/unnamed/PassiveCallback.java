package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the passive data service.
 */
public interface PassiveCallback extends IInterface {
    /**
     * GlobalService's stub returns its own process id here.
     */
    int getCallerPid() throws RemoteException;

    /**
     * Requests a passive data capture on behalf of the calling app.
     */
    void onCaptureRequested(String msg) throws RemoteException;

    /**
     * Passes a message from an app to the service.
     */
    void onAppMessage(String msgKey, String msgValue) throws RemoteException;
}
