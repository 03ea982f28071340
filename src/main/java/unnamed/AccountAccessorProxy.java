/*
 * Client-side proxy that forwards getAccount to the wrapped IBinder as a hand-marshalled Binder
 * transaction: the interface token goes in, and an exception status followed by an optional
 * Account parcel comes back.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzp;

public class AccountAccessorProxy implements zzp {

    private IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        Account result;

        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
            remote.transact(2, data, reply, 0);
            // readException rethrows any exception the remote side recorded, before any result is
            // read.
            reply.readException();
            // A nonzero int means an Account parcel follows; zero means the remote returned null.
            result = reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
