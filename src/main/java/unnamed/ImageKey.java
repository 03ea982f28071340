/*
 * Wraps a Uri as a key whose equals and hashCode depend only on that uri, so a key rebuilt from
 * the same uri, as BitmapLoadedTask does, equals the original.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.zzw;

public final class ImageKey {

    public final Uri uri;

    public ImageKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageKey)) {
            return false;
        } else if (this == o) {
            return true;
        } else {
            return zzw.equal(((ImageKey) o).uri, this.uri);
        }
    }

    @Override
    public int hashCode() {
        return zzw.hashCode(uri);
    }

}
