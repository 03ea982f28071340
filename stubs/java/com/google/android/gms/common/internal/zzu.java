/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public interface zzu extends IInterface {
    zzd zza(zzd context, int firstValue, int secondValue) throws RemoteException;

    zzd zza(zzd context, SignInButtonConfig config) throws RemoteException;
}
