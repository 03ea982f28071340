/*
 * Finishes an image load on the main thread. It stores a non-null bitmap through ImageManager.h,
 * hands the bitmap (or ImageManager.c's value on failure) to each request waiting on the uri, and
 * releases the latch. It undoes ImageLoadTask's bookkeeping: the uri's receiver leaves
 * ImageManager.e, each request leaves ImageManager.a, and the uri leaves the in-flight set from
 * ImageManager.b under the ImageManager.a() lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.images.zza;
import com.google.android.gms.common.internal.zzb;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class BitmapLoadedTask implements Runnable {

    final ImageManager manager;
    private final Uri uri;
    private final Bitmap bitmap;
    private final CountDownLatch latch;
    /**
     * Not final because run clears it before reposting itself, so the second pass stores the
     * bitmap instead of evicting again.
     */
    private boolean needsEviction;

    public BitmapLoadedTask(ImageManager manager, Uri uri, Bitmap bitmap, boolean needsEviction, CountDownLatch
            latch) {
        this.manager = manager;
        this.uri = uri;
        this.bitmap = bitmap;
        this.needsEviction = needsEviction;
        this.latch = latch;
    }

    private void deliverToReceivers(ImageManager.ImageReceiver receiver, boolean loaded) {
        ArrayList<zza> requests = ImageManager.ImageReceiver.a(receiver);
        int count = requests.size();

        for (int i = 0; i < count; ++i) {
            zza request = requests.get(i);
            if (loaded) {
                request.a(ImageManager.b(manager), bitmap, false);
            } else {
                // A null bitmap records the failure time, which ImageLoadTask uses to answer the
                // same uri from ImageManager.c for the next 3600000 ms without reloading.
                ImageManager.d(manager).put(uri, SystemClock.elapsedRealtime());
                request.a(ImageManager.b(manager), ImageManager.c(manager), false);
            }

            // Mirrors ImageLoadTask, which puts only requests that are not zza.zzc into this map.
            if (!(request instanceof zza.zzc)) {
                ImageManager.a(manager).remove(request);
            }
        }

    }

    @Override
    public void run() {
        zzb.zzcD("OnBitmapLoadedRunnable must be executed in the main thread");
        boolean loaded = this.bitmap != null;
        if (ImageManager.h(manager) != null) {
            // Evicts everything, runs gc and reposts itself through ImageManager.g, then returns
            // early; delivery and the latch countdown happen only on the second pass.
            if (this.needsEviction) {
                ImageManager.h(manager).evictAll();
                System.gc();
                this.needsEviction = false;
                ImageManager.g(manager).post(this);
                return;
            }

            if (loaded) {
                ImageManager.h(manager).put(new ImageKey(this.uri), this.bitmap);
            }
        }

        ImageManager.ImageReceiver receiver = ImageManager.e(manager).remove(this.uri);
        if (receiver != null) {
            deliverToReceivers(receiver, loaded);
        }

        this.latch.countDown();
        synchronized (ImageManager.a()) {
            ImageManager.b().remove(this.uri);
        }
    }
}
