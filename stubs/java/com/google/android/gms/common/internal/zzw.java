/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public final class zzw {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
