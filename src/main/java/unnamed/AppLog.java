package unnamed;

import android.util.Log;

/**
 * The app's and the SDK's debug log.
 */
public class AppLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
