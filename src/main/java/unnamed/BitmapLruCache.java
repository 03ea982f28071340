package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.google.android.gms.internal.zzne;

public final class BitmapLruCache extends LruCache {

    /**
     * Constructs a BitmapLruCache with a size of 1/3 of the "class" memory (by default, VM
     * heap size).
     */
    public BitmapLruCache(Context context) {
        super(computeCacheSize(context));
    }

    @TargetApi(11)
    private static int computeCacheSize(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int classMemory = activityManager.getMemoryClass();
        // Use the large memory class when the app requests the largeHeap option in its manifest
        // and the platform check passes.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 &&
                zzne.zzsd()) {
            classMemory = MemoryClassHelper.getLargeMemoryClass(activityManager);
        }
        // The cache limit is in bytes. For a 64 MB class: 1048576 × 64 = 67,108,864, and × 0.33 ≈
        // 22,145,925. The int product fits only while classMemory is below 2048.
        return (int) (1048576 * classMemory * 0.33f);
    }

    protected int sizeOfBitmap(ImageKey key, Bitmap value) {
        // Row stride times height gives bytes, matching the units of the limit.
        return value.getHeight() * value.getRowBytes();
    }

    protected void onEntryEvicted(boolean evicted, ImageKey key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // The raw LruCache overrides cast keys and values, so anything other than ImageKey/Bitmap
        // throws ClassCastException.
        this.onEntryEvicted(evicted, (ImageKey) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return this.sizeOfBitmap((ImageKey) key, (Bitmap) value);
    }
}
