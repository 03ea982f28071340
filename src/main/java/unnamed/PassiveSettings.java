package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvador.passivesdk.holders.ApplicationParams;

/**
 * The passive SDK's own settings in the "Pref_App" preferences: whether monitoring is on
 * ("PASSIVE_MONITORING_STATUS") and which installed app hosts the passive service ("service_package").
 * The user's "passive_on_off" setting ("Settings" preferences) turns it off as well.
 */
public class PassiveSettings {

    private static PassiveSettings instance;
    private final Context context;
    private final SharedPreferences prefs;

    private PassiveSettings(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("Pref_App", Context.MODE_PRIVATE);
    }

    public static synchronized PassiveSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PassiveSettings(context);
        }
        return instance;
    }

    public boolean isServiceEnabled() {
        return prefs.getBoolean("PASSIVE_MONITORING_STATUS", true)
                && context.getSharedPreferences("Settings", Context.MODE_MULTI_PROCESS).getBoolean("passive_on_off", true);
    }

    public boolean isCaptureAllowed() {
        return isServiceEnabled();
    }

    // An installed package becomes the service's host; a host that is gone is forgotten.
    public void updatePackage(String packageName) {
        if (AppUtils.getInstance(context).getInstalledPackage(packageName) != null) {
            prefs.edit().putString("service_package", packageName).apply();
        } else if (packageName.equals(prefs.getString("service_package", null))) {
            resetSettings();
        }
    }

    // This app may host the service: no other installed app does.
    public boolean checkEligibility() {
        String host = prefs.getString("service_package", null);
        return host == null || host.equals(context.getPackageName())
                || AppUtils.getInstance(context).getInstalledPackage(host) == null;
    }

    public ApplicationParams getApplicationParams() {
        ApplicationParams params = new ApplicationParams();
        params.setStarterService(context.getPackageName().equals(prefs.getString("service_package", null)));
        params.setEligibleToStartService(isServiceEnabled() && checkEligibility());
        return params;
    }

    public void restartMonitoring() {
        if (isServiceEnabled()) {
            ServiceLauncher.getInstance(context).start();
        }
    }

    // The host is chosen afresh, after an upgrade or when the service stops.
    public void resetSettings() {
        prefs.edit().remove("service_package").apply();
    }
}
