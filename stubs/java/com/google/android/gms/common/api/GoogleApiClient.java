/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface zza {
    }

    public abstract void connect();
}
