/*
 * Debounces network change broadcasts and records a network switch 20 seconds after the first one,
 * but only while GlobalService is not running. The static capturePassive flag is the gate: it is
 * set when a delayed check is scheduled and cleared on every path inside the runnable, so
 * broadcasts arriving during the wait return at once. The runnable first calls logNetworkChange.
 * It then compares the current tertiary SIM value with the last type cached in CellIdCache through
 * isSameNetwork, which can also change eventType. On a change it captures the event and caches the
 * new value.
 */
package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvador.passivesdk.service.GlobalService;

import unnamed.AppLog;
import unnamed.CellIdCache;
import unnamed.CellInfoProvider;
import unnamed.NetworkInfoHelper;

public class SdkNetworkSwitcher extends BroadcastReceiver {

    String logTag = SdkNetworkSwitcher.class.getSimpleName();

    /**
     * Static, so it is shared by every instance in the process. It is true while a delayed capture
     * is pending.
     */
    public static boolean capturePassive = false;
    TelephonyManager telephonyManager = null;

    /**
     * Starts as "Network Switch". isSameNetwork replaces it with "Airplane Mode" or "No Coverage"
     * when the current name is "NONE", and this class never sets it back.
     */
    String eventType = "Network Switch";

    @Override
    public void onReceive(final Context context, Intent intent) {

        if (!GlobalService.isRunning) {
            Log.d(logTag, "RQ:onReceive()");
            Log.d(logTag, "capturePassive:" + capturePassive);

            if (!capturePassive) {

                // The flag is set before scheduling, so a repeat broadcast during the 20 second
                // wait skips scheduling.
                capturePassive = true;
                Log.d(logTag, "Network swithed Moving On:");
                telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                // Built without a looper argument, so the runnable is posted to the looper of the
                // thread running onReceive.
                Handler handler = new Handler();
                //Run the runnable after 20 seconds
                int delayMillis = 5000 * 4;
                try {
                    Log.d(logTag, "Network swithed Eligible To Write Data:");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This runs before the comparison and reads the same current and
                            // cached values, so the old network is recorded before saveNetworkType
                            // overwrites the cache.
                            logNetworkChange(context);
                            NetworkInfoHelper networkInfoHelper = NetworkInfoHelper.getInstance(context);
                            String currentNetworkName = networkInfoHelper.getSimInfoTertiary();
                            String previousNetworkType = CellIdCache.getInstance(context).getLastNetworkType();

                            // A Wi-Fi name goes on to the second branch and is captured only when
                            // a mobile network is also available; otherwise the switch is skipped.
                            if (telephonyManager != null && !currentNetworkName.equalsIgnoreCase("wifi")) {
                                AppLog.log(logTag, "Network swithed Going To Write Data:");
                                // When the network is unchanged, nothing is recorded and the gate
                                // is cleared so the next broadcast can schedule again.
                                if (isSameNetwork(context, currentNetworkName, previousNetworkType)) {
                                    AppLog.log(logTag, "Network switch capturing skipped");
                                    capturePassive = false;
                                } else {
                                    // For "No Coverage" the current name is "NONE", so the
                                    // previous network type is recorded instead.
                                    if (eventType != null && "No Coverage".equalsIgnoreCase(eventType)) {
                                        GlobalService.captureAndPersistData(context, eventType, false, System.currentTimeMillis(), previousNetworkType);
                                    } else {
                                        GlobalService.captureAndPersistData(context, eventType, false, System.currentTimeMillis(), currentNetworkName);
                                    }
                                    // The new value is cached, so the next comparison is made
                                    // against this network.
                                    CellIdCache.getInstance(context).saveNetworkType(currentNetworkName);
                                    capturePassive = false;
                                }
                            } else if (CellInfoProvider.getInstance(context).isMobileNetworkAvailable()) {
                                AppLog.log(logTag, "Network swithed Going To Write Data:");
                                if (isSameNetwork(context, currentNetworkName, previousNetworkType)) {
                                    capturePassive = false;
                                    AppLog.log(logTag, "Network switch capturing skipped");
                                } else {
                                    if (eventType != null && "No Coverage".equalsIgnoreCase(eventType)) {
                                        GlobalService.captureAndPersistData(context, eventType, false, System.currentTimeMillis(), previousNetworkType);
                                    } else {
                                        GlobalService.captureAndPersistData(context, eventType, false, System.currentTimeMillis(), currentNetworkName);
                                    }
                                    CellIdCache.getInstance(context).saveNetworkType(currentNetworkName);
                                    capturePassive = false;
                                }
                            } else {
                                // Neither a qualifying name nor an available mobile network:
                                // nothing is recorded, but the gate is still cleared.
                                capturePassive = false;
                            }
                        }
                    }, delayMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only when a cached type exists and matches the current name, ignoring case.
     * With no cached type it returns false, so the first switch is recorded. The current name must
     * be non-null. For example, current "NONE", previous "LTE" and airplane mode off sets
     * eventType to "No Coverage" and returns false.
     */
    final boolean isSameNetwork(Context context, String currentNetworkName, String previousNetworkType) {
        AppLog.log(logTag, "Current NetworkType : " + currentNetworkName + "\nPrevious NetworkType : " + previousNetworkType);
        if (previousNetworkType != null) {
            if (currentNetworkName.equalsIgnoreCase(previousNetworkType)) {
                return true;
            } else if (currentNetworkName.equalsIgnoreCase("NONE")) {
                if (CellInfoProvider.getInstance(context).isAirplaneModeOn()) {
                    eventType = "Airplane Mode";
                    return false;
                } else {
                    AppLog.log(logTag, " NO_COVERAGE ");
                    eventType = "No Coverage";
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Records "Network Switch Last Parameter" with the previous type when both values are non-null
     * and differ, ignoring case. For example, previous "LTE" and current "WIFI" records "LTE".
     */
    final void logNetworkChange(Context context) {
        NetworkInfoHelper networkInfoHelper = NetworkInfoHelper.getInstance(context);
        String currentNetworkName = networkInfoHelper.getSimInfoTertiary();
        String previousNetworkType = CellIdCache.getInstance(context).getLastNetworkType();

        if (currentNetworkName != null && previousNetworkType != null) {
            if (!currentNetworkName.equalsIgnoreCase(previousNetworkType)) {
                GlobalService.captureAndPersistData(context, "Network Switch Last Parameter", false, System.currentTimeMillis(), previousNetworkType);
            }
        }
    }

}
