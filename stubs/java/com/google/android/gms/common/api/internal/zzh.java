/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.ManagedTask;

public class zzh {
    Context context;
    GoogleApiAvailability availability = new GoogleApiAvailability();
    GoogleApiClient client;
    ConnectionResult failure;

    public static Context a(zzh manager) {
        return manager.context;
    }

    public static GoogleApiAvailability b(zzh manager) {
        return manager.availability;
    }

    public static Poster d(zzh manager) {
        return new Poster();
    }

    public static boolean e(zzh manager) {
        return manager.client != null;
    }

    public static GoogleApiClient f(zzh manager) {
        return manager.client;
    }

    public static void a(zzh manager, ConnectionResult result) {
        manager.failure = result;
    }

    public static class Poster {
        public void a(ManagedTask task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
