/*
 * Builds the capture alarm's PendingIntent in one place so schedule and cancel produce equal ones
 * (same request code, action and receiver). That equality lets cancel find the alarm, and lets a
 * second schedule call replace the first instead of adding another. The restart uses a service
 * PendingIntent with its own request code, so it does not collide with the capture alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.PassiveEventReceiver;
import com.welvador.passivesdk.service.GlobalService;

/**
 * The hourly alarm whose broadcast (the capture action) reaches PassiveEventReceiver.
 */
public class AlarmScheduler {

    public static final String ACTION_CAPTURE = "com.welvador.passivesdk.action.passive.data.capture";

    private static PendingIntent captureIntent(Context context) {
        Intent intent = new Intent(ACTION_CAPTURE).setClass(context, PassiveEventReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // First capture after the delay, then every hour.
    public static void schedule(Context context, long delayMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device, so changing the clock moves the
        // next capture.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis,
                AlarmManager.INTERVAL_HOUR, captureIntent(context));
    }

    public static void cancel(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(captureIntent(context));
    }

    // Starts the passive service again a second from now.
    public static void scheduleRestart(Context context) {
        PendingIntent restart = PendingIntent.getService(context, 1, new Intent(context, GlobalService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000, restart);
    }
}
