/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.api;

public final class Api {
    public interface zzb {
        void zza(GoogleApiClient.zza callbacks);
    }
}
