/*
 * Starts serving one image request on the main thread. It first detaches the request from any
 * receiver found for it in ImageManager.a. It then answers at once: from ImageManager.c for a null
 * uri or a recent failure, or with a bitmap from ImageManager.a(manager, key). Otherwise it joins
 * the request to the uri's receiver and starts a load only if the uri is not already in flight;
 * BitmapLoadedTask later delivers the result and clears that state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.images.zza;
import com.google.android.gms.common.internal.zzb;

public final class ImageLoadTask implements Runnable {

    final ImageManager manager;
    private final zza request;

    public ImageLoadTask(ImageManager manager, zza request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        zzb.zzcD("LoadImageRunnable must be executed on the main thread");
        ImageManager.ImageReceiver imageReceiver = ImageManager.a(manager).get(request);
        if (imageReceiver != null) {
            ImageManager.a(manager).remove(request);
            imageReceiver.b(request);
        }

        ImageKey key = request.a;
        if (key.uri == null) {
            request.a(ImageManager.b(manager), ImageManager.c(manager), true);
        } else {
            Bitmap cachedBitmap = ImageManager.a(manager, key);
            if (cachedBitmap != null) {
                request.a(ImageManager.b(manager), cachedBitmap, true);
            } else {
                Long failedAt = ImageManager.d(manager).get(key.uri);
                if (failedAt != null) {
                    // For example, a failure stamped at 1,000,000 ms and a retry at 2,000,000 ms
                    // differ by 1,000,000, which is below 3,600,000, so the fallback is returned
                    // and no load starts. After the hour the stamp is dropped and loading
                    // proceeds.
                    if (SystemClock.elapsedRealtime() - failedAt < 3600000L) {
                        request.a(ImageManager.b(manager), ImageManager.c(manager), true);
                        return;
                    }

                    ImageManager.d(manager).remove(key.uri);
                }

                request.a(ImageManager.b(manager), ImageManager.c(manager));
                imageReceiver = ImageManager.e(manager).get(key.uri);
                if (imageReceiver == null) {
                    imageReceiver = new ImageManager.ImageReceiver(manager, key.uri);
                    ImageManager.e(manager).put(key.uri, imageReceiver);
                }

                imageReceiver.a(request);
                if (!(request instanceof zza.zzc)) {
                    ImageManager.a(manager).put(request, imageReceiver);
                }

                // The set is shared with BitmapLoadedTask, which removes the uri under the same
                // lock. Only the first request for a uri calls imageReceiver.a(); later requests
                // just join the receiver.
                synchronized (ImageManager.a()) {
                    if (!ImageManager.b().contains(key.uri)) {
                        ImageManager.b().add(key.uri);
                        imageReceiver.a();
                    }

                }
            }


        }
    }
}
