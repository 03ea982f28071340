/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import unnamed.ImageKey;

public abstract class zza {
    public final ImageKey a;

    protected zza(ImageKey key) {
        this.a = key;
    }

    public abstract void a(Context context, Bitmap bitmap, boolean fromCache);

    public abstract void a(Context context, Drawable placeholder, boolean done);

    public void a(Context context, Drawable placeholder) {
        a(context, placeholder, false);
    }

    public abstract static class zzc extends zza {
        protected zzc(ImageKey key) {
            super(key);
        }
    }
}
