package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App-wide helpers shared by the screens. One instance per process, bound to the application
 * context.
 */
public class AppUtils {

    private static AppUtils instance;
    private final Context context;

    private AppUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context);
        }
        return instance;
    }

    // Drops the instance bound to the first launch, so the next getInstance starts afresh.
    public static synchronized void resetLaunchState(Context context) {
        instance = null;
    }

    // The app's versionName; null when the package manager cannot tell.
    public String getAppVersion() {
        PackageInfo info = getInstalledPackage(context.getPackageName());
        return info == null ? null : info.versionName;
    }

    // An LTE cell id (ECI) written as its eNodeB id and its cell index: 27447297 gives "107216-1".
    public static String formatCellId(int cellId) {
        return (cellId >> 8) + "-" + (cellId & 0xFF);
    }

    // Returns the installed package's info, or null when the package is not installed.
    public PackageInfo getInstalledPackage(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Called by a screen just before it finishes: the soft keyboard it may have opened is closed.
    public static void onScreenExit(Context context) {
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
