/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface zzd extends IInterface {
    abstract class zza {
        public static zzd zzbs(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
