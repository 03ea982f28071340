/*
 * Client-side proxy that turns two zza overloads into Binder transactions on the wrapped IBinder.
 * Each writes the interface token and the context's binder, then its arguments, and reads back an
 * exception status followed by a binder that zzd.zza.zzbs wraps. Parcels are recycled in finally
 * blocks, so they go back to the pool even when transact or readException throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.SignInButtonConfig;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.dynamic.zzd;

public class SignInButtonCreatorProxy implements zzu {

    private IBinder remote;

    public SignInButtonCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public zzd zza(zzd context, int firstValue, int secondValue) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        zzd _result;
        try {
            _data.writeInterfaceToken("com.google.android.gms.common.internal.ISignInButtonCreator");
            // A null context is sent as a null binder instead of failing here.
            _data.writeStrongBinder(context != null ? context.asBinder() : null);
            _data.writeInt(firstValue);
            _data.writeInt(secondValue);
            remote.transact(1, _data, _reply, 0);
            // readException rethrows any exception the remote side recorded, so no binder is read
            // in that case.
            _reply.readException();
            _result = zzd.zza.zzbs(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return _result;
    }

    @Override
    public zzd zza(zzd context, SignInButtonConfig config) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        zzd _result;
        try {
            _data.writeInterfaceToken("com.google.android.gms.common.internal.ISignInButtonCreator");
            _data.writeStrongBinder(context != null ? context.asBinder() : null);
            // Presence flag: 1 followed by the config's parcel, or 0 alone for null. The remote
            // side must read these in the same order.
            if (config != null) {
                _data.writeInt(1);
                config.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 2 selects this overload and code 1 the int overload; the remote side dispatches
            // on the code.
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = zzd.zza.zzbs(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return _result;
    }
}
