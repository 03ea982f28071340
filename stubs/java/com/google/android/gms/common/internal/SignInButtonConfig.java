/* Stand-in for a Google Play services type (not served by any registry): compile-time surface only. */
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class SignInButtonConfig {
    public void writeToParcel(Parcel out, int flags) {
    }
}
