/*
 * Stops GlobalService when it is found running and the application parameters mark it as a starter
 * service. In that case it also calls AlarmScheduler.cancel and resets PassiveSettings.
 * Separately, when the parameters allow a start, it registers the host package and, after 5
 * seconds, sets ServiceLauncher.launchRequested and starts the launcher. The start step does not
 * depend on whether anything was stopped.
 */
package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.welvador.passivesdk.holders.ApplicationParams;
import com.welvador.passivesdk.service.GlobalService;

import unnamed.AlarmScheduler;
import unnamed.CellInfoProvider;
import unnamed.PassiveSettings;
import unnamed.ServiceLauncher;

/**
 * broadcast receiver which stops a running service when required
 * and starts it again after a short delay
 */
public class ServiceStarterOnUpgradedVersion extends BroadcastReceiver {
    String logTag = ServiceStarterOnUpgradedVersion.class.getSimpleName();

    private ApplicationParams params;

    @Override
    public void onReceive(final Context context, Intent intent) {

        Log.d(logTag, "ServiceStarterOnUpgradedVersion : OnRecieve()");

        // Parameters are fetched on each broadcast, and both checks below read this same object.
        this.params = PassiveSettings.getInstance(context.getApplicationContext()).getApplicationParams();

        Log.d(logTag, "Service Check From B : " + CellInfoProvider.getRunningService(context, GlobalService.class.getName()));

        // Both conditions are required, so a running service is left alone unless isStarterService
        // is true.
        if (CellInfoProvider.getRunningService(context, GlobalService.class.getName()) != null && params.isStarterService()) {
            Intent stopIntent = new Intent(context, GlobalService.class);
            stopIntent.setClass(context.getApplicationContext(), GlobalService.class);
            context.getApplicationContext().stopService(stopIntent);
            AlarmScheduler.cancel(context);
            PassiveSettings.getInstance(context).resetSettings();
            Log.d(logTag, "Service Check After stop from B: " + CellInfoProvider.getRunningService(context, GlobalService.class.getName()));
            Log.d(logTag, "Stopping servicecompletely from B");
        }
        Log.d(logTag, "eligible to start service from B : " + params.isEligibleToStartService());
        // This runs whether or not the stop branch ran.
        if (params.isEligibleToStartService()) {
            PassiveSettings.getInstance(context).updatePackage(context.getPackageName());


            // The 5000 ms delay separates the stop above from the new start. The runnable uses the
            // handler of the thread running onReceive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(logTag, "Starting Service from B...........................: ");
                    Log.d(logTag, "Running service object from B " + CellInfoProvider.getRunningService(context, GlobalService.class.getName()));
                    // The static flag is set just before start() is called.
                    ServiceLauncher.launchRequested = true;
                    ServiceLauncher.getInstance(context.getApplicationContext()).start();
                }
            }, 5000);
        }
    }
}
