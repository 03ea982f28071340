package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;

/**
 * A class that isolates new API calls that would cause a verification error for older platforms.
 */
@TargetApi(11)
public final class MemoryClassHelper {

    /**
     * Callers must gate this by platform level, because the method does not exist below API 11.
     */
    static int getLargeMemoryClass(ActivityManager activityManager) {
        // ActivityManager.getLargeMemoryClass() only introduced in API level 11.
        return activityManager.getLargeMemoryClass();
    }

}
