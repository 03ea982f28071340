/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import unnamed.BitmapLruCache;
import unnamed.ImageKey;

public final class ImageManager {
    private static final Object LOCK = new Object();
    private static final HashSet<Uri> LOADING = new HashSet<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BitmapLruCache cache;
    private final Map<zza, ImageReceiver> receivers = new HashMap<>();
    private final Map<Uri, ImageReceiver> receiversByUri = new HashMap<>();
    private final Map<Uri, Long> failures = new HashMap<>();

    public ImageManager(Context context, BitmapLruCache cache) {
        this.context = context;
        this.cache = cache;
    }

    public static Map<zza, ImageReceiver> a(ImageManager m) {
        return m.receivers;
    }

    public static Context b(ImageManager m) {
        return m.context;
    }

    public static Drawable c(ImageManager m) {
        return null;
    }

    public static Map<Uri, Long> d(ImageManager m) {
        return m.failures;
    }

    public static Map<Uri, ImageReceiver> e(ImageManager m) {
        return m.receiversByUri;
    }

    public static Handler g(ImageManager m) {
        return m.handler;
    }

    public static BitmapLruCache h(ImageManager m) {
        return m.cache;
    }

    public static Object a() {
        return LOCK;
    }

    public static HashSet<Uri> b() {
        return LOADING;
    }

    public static Bitmap a(ImageManager m, ImageKey key) {
        return m.cache == null ? null : (Bitmap) m.cache.get(key);
    }

    public static final class ImageReceiver {
        private final Uri uri;
        private final ArrayList<zza> requests = new ArrayList<>();

        public ImageReceiver(ImageManager manager, Uri uri) {
            this.uri = uri;
        }

        public static ArrayList<zza> a(ImageReceiver receiver) {
            return receiver.requests;
        }

        public void a(zza request) {
            requests.add(request);
        }

        public void b(zza request) {
            requests.remove(request);
        }

        public void a() {
        }
    }
}
