/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** No Play services here: always answers 1 (service missing). */
    public int isGooglePlayServicesAvailable(Context context) {
        return 1;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }
}
