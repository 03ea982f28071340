package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.welvador.passivesdk.service.GlobalService;

/**
 * The device state that the passive receivers gate their captures on.
 */
public class CellInfoProvider {

    /** A capture is kept only this far, in metres, from the last kept one. */
    static final float MIN_MOVE_METRES = 5;
    private static CellInfoProvider instance;
    private final Context context;

    private CellInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CellInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CellInfoProvider(context);
        }
        return instance;
    }

    // A capture is owed that does not wait for the device to move.
    public boolean isAvailable() {
        return GlobalService.pendingCapture;
    }

    public boolean isPassiveEnabled() {
        return PassiveSettings.getInstance(context).isServiceEnabled();
    }

    // Keeps the charger status that the next test's readings report.
    public void storeStatus(String status, boolean commitNow) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Settings", Context.MODE_MULTI_PROCESS).edit()
                .putString("charger_status", status).putBoolean("charger_connected", "Charger Connected".equals(status));
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public boolean isMobileNetworkAvailable() {
        NetworkInfo mobile = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobile != null && mobile.isConnected();
    }

    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    // The running service of that class, or null.
    @SuppressWarnings("deprecation")
    public static ComponentName getRunningService(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return service.service;
            }
        }
        return null;
    }

    /**
     * True when the location lies at least MIN_MOVE_METRES from the last location that passed,
     * or when none passed yet; that location is then remembered. False without a location.
     */
    public static boolean hasMovedEnough(Context context, Location location) {
        if (location == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("CellIdCache", Context.MODE_PRIVATE);
        if (prefs.contains("moved_lat")) {
            float[] distance = new float[1];
            Location.distanceBetween(Double.longBitsToDouble(prefs.getLong("moved_lat", 0)),
                    Double.longBitsToDouble(prefs.getLong("moved_lon", 0)), location.getLatitude(), location.getLongitude(), distance);
            if (distance[0] < MIN_MOVE_METRES) {
                return false;
            }
        }
        prefs.edit().putLong("moved_lat", Double.doubleToLongBits(location.getLatitude()))
                .putLong("moved_lon", Double.doubleToLongBits(location.getLongitude())).apply();
        return true;
    }
}
