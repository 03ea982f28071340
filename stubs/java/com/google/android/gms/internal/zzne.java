/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.internal;

import android.os.Build;

public final class zzne {
    public static boolean zzsd() {
        return Build.VERSION.SDK_INT >= 11;
    }
}
