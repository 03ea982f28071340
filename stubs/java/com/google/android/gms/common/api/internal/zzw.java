/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.api.internal;

import android.support.v4.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class zzw extends Fragment {
    boolean started;
    boolean resolving;
    int requestCode;
    ConnectionResult result;

    public static boolean a(zzw host) {
        return host.started;
    }

    public static boolean b(zzw host) {
        return host.resolving;
    }

    public static void a(zzw host, boolean resolving) {
        host.resolving = resolving;
    }

    public static void a(zzw host, int requestCode) {
        host.requestCode = requestCode;
    }

    public static void a(zzw host, ConnectionResult result) {
        host.result = result;
    }

    public static void a(zzw host, int requestCode, ConnectionResult result) {
        host.zzb(requestCode, result);
    }

    public GoogleApiAvailability zzpQ() {
        return new GoogleApiAvailability();
    }

    public void zzpP() {
        resolving = false;
    }

    public void zzb(int requestCode, ConnectionResult result) {
        this.requestCode = requestCode;
        this.result = result;
        resolving = false;
    }

    public void zzc(int requestCode, ConnectionResult result) {
        zzb(requestCode, result);
    }
}
