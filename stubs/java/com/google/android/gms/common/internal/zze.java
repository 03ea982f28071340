/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.internal;

public abstract class zze {
    public abstract boolean zzd(char ch);

    public zze zza(zze matcher) {
        return matcher;
    }
}
