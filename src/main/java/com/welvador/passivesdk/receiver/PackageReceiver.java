/*
 * Handles package broadcasts and then starts passive monitoring when it is not already running.
 * The package name is cut from the intent data after the first colon. A removal passes that name
 * to PassiveSettings.updatePackage. A replacement of the host app itself resets settings and
 * restarts monitoring when ServiceLauncher is inactive. After that, for any action, if
 * "PASSIVE_MONITORING_STATUS" in "Pref_App" is true (the default) and GlobalService is not found
 * running, an eligible app registers its own package and starts ServiceLauncher.
 */
package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvador.passivesdk.service.GlobalService;

import unnamed.AppLog;
import unnamed.CellInfoProvider;
import unnamed.PassiveSettings;
import unnamed.ServiceLauncher;

/**
 * broadcast receiver to check out the registered apps
 * and their current status
 */
public class PackageReceiver extends BroadcastReceiver {
    /**
     * These fields are reassigned on each onReceive call and are read only within that same call.
     */
    private boolean eligible;
    private static final String logTag = PackageReceiver.class.getSimpleName();
    private Context context;
    private ComponentName serviceComponent;
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log(logTag, "App A Recieved: " + intent.getData().toString());
        AppLog.log(logTag, "Intent Got :" + intent.getAction());

        prefs = context.getSharedPreferences("Pref_App", Context.MODE_PRIVATE);

        this.context = context;
        String packageName = intent.getDataString();
        // Everything after the first colon is kept, so "package:com.example.app" becomes
        // "com.example.app". If there is no colon, indexOf returns -1 and the whole string is
        // kept.
        packageName = packageName.substring(packageName.indexOf(":") + 1,
                packageName.length());

        //When application is un-installed
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)
                && packageName != null) {
            Log.d(logTag, "Inside Delete");
            PassiveSettings.getInstance(context).updatePackage(packageName);
        }
        //When application is updated
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REPLACED)) {
            Log.d(logTag, "Replaced Event");
            // Reacts only when the package that was replaced is the host app, not some other
            // installed app.
            if (packageName.equalsIgnoreCase(context.getPackageName())) {
                Log.d(logTag, "Package Matched");
                PassiveSettings.getInstance(context).resetSettings();

                // Monitoring is restarted only when ServiceLauncher reports itself inactive.
                if (!ServiceLauncher.getInstance(context).isActive()) {
                    PassiveSettings.getInstance(context).restartMonitoring();
                }
            }
        }

        // Any exception from the lookup, eligibility check or launch is printed and swallowed, so
        // onReceive still returns normally.
        try {
            if (prefs.getBoolean("PASSIVE_MONITORING_STATUS", true)) {
                serviceComponent = CellInfoProvider.getRunningService(context, GlobalService.class.getName());
                // A null result means GlobalService was not found among running services, so a
                // start is attempted.
                if (serviceComponent == null) {
                    eligible = PassiveSettings.getInstance(context).checkEligibility();
                    Log.d(logTag, "Service not running A");
                    Log.d(logTag, "Starting A: " + eligible);
                    if (eligible) {
                        Log.d(logTag, "AppC Is Eligibleeeee12121212");
                        PassiveSettings.getInstance(context).updatePackage(context.getPackageName());
                        ServiceLauncher.getInstance(context).start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
