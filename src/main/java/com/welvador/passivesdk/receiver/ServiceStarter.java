/*
 * Starts GlobalService on boot-completed or reboot broadcasts when PassiveSettings reports the
 * service enabled. The enabled flag is read and logged for every broadcast, but it is acted on
 * only for those two actions.
 */
package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.service.GlobalService;

import unnamed.AppLog;
import unnamed.PassiveSettings;

/**
 * Start Receiver gets called on device start
 * On reboot and used to start the passive service
 */
public class ServiceStarter extends BroadcastReceiver {
    String logTag = ServiceStarter.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean enabled = PassiveSettings.getInstance(context).isServiceEnabled();
        AppLog.log(logTag, "service been started : " + enabled);

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                Intent.ACTION_REBOOT.equals(intent.getAction())) {
            if (enabled) {
                // The explicit intent targets GlobalService through the application context.
                context.startService(new Intent(context.getApplicationContext(), GlobalService.class));
            }

        }
    }
}
