/*
 * Answers dual-SIM and per-slot readiness questions from one TelephonyManager, held by a lazily
 * created process-wide singleton.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads whether the device has two SIM slots and whether the SIM in each slot is ready.
 */
public class SimStateChecker {

    private static SimStateChecker instance;
    private final TelephonyManager telephonyManager;

    private SimStateChecker(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized SimStateChecker getInstance(Context context) {
        if (instance == null) {
            instance = new SimStateChecker(context);
        }
        return instance;
    }

    /**
     * This counts the slots the phone supports, not the SIMs present, so a dual-slot phone with
     * one card still gives true.
     */
    public boolean isDualSim() {
        return telephonyManager.getPhoneCount() > 1;
    }

    public boolean isSim1Ready() {
        return telephonyManager.getSimState(0) == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Slot 1 is queried only after isDualSim() confirms that a second slot exists.
     */
    public boolean isSim2Ready() {
        return isDualSim() && telephonyManager.getSimState(1) == TelephonyManager.SIM_STATE_READY;
    }
}
