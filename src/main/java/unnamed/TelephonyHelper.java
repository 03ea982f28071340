/*
 * Reads device and SIM identities from one TelephonyManager held by a lazily created singleton.
 * Permission failures become null, so callers get a value or null instead of an exception. SIM
 * details come from the active subscriptions of ActiveNetworkProvider, with a fallback to the
 * single-SIM values of the TelephonyManager. The two PLMN getters rebuild that list on each call,
 * and the APN is read through OperatorInfoProvider2.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's identities and SIM details. A value the app may not read is null.
 */
public class TelephonyHelper {

    /**
     * The table is indexed by the TelephonyManager SIM_STATE_* value, so its order must follow
     * those constants; for example, state 5 maps to "READY".
     */
    private static final String[] SIM_STATES = {"UNKNOWN", "ABSENT", "PIN_REQUIRED", "PUK_REQUIRED",
            "NETWORK_LOCKED", "READY", "NOT_READY", "PERM_DISABLED", "CARD_IO_ERROR", "CARD_RESTRICTED"};
    /**
     * The positions match CALL_STATE_IDLE (0), CALL_STATE_RINGING (1) and CALL_STATE_OFFHOOK (2).
     */
    private static final String[] CALL_STATES = {"IDLE", "RINGING", "OFFHOOK"};
    private static TelephonyHelper instance;
    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyHelper(Context context) {
        // The application context is kept, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized TelephonyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TelephonyHelper(context);
        }
        return instance;
    }

    public String getDeviceId() {
        try {
            return telephonyManager.getImei();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getSubscriberId() {
        try {
            return telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getSimSerialNumber() {
        try {
            return telephonyManager.getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getSimState() {
        int state = telephonyManager.getSimState();
        // A state past the end of the table, for example 12, is returned as the text "12" instead
        // of failing on the index.
        return state < SIM_STATES.length ? SIM_STATES[state] : String.valueOf(state);
    }

    public String getCallState() {
        try {
            return CALL_STATES[telephonyManager.getCallState()];
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    // The APN of the active mobile network; null without one.
    public String getApnName() {
        return OperatorInfoProvider2.getInstance(context).getActiveExtraInfo();
    }

    /**
     * Four entries for each of SIM 1 and SIM 2: slot, subscription id, operator name and PLMN
     * (MCC and MNC), null where that SIM is absent. Without subscription details, SIM 1 is the
     * one the TelephonyManager reports.
     */
    public List<Object> getSimDetails() {
        // Slot numbers 0 and 1 are prefilled at indexes 0 and 4. The loop fills indexes 4*slot+1
        // to 4*slot+3, so slot 1's PLMN lands at index 7.
        List<Object> details = new ArrayList<>(Arrays.asList(0, null, null, null, 1, null, null, null));
        List<SubscriptionInfo> subscriptions = new ActiveNetworkProvider(context).getSubscriptions();
        for (SubscriptionInfo info : subscriptions) {
            int slot = info.getSimSlotIndex();
            // Subscriptions in any slot other than 0 or 1 are ignored, which keeps the list at
            // eight entries.
            if (slot == 0 || slot == 1) {
                details.set(4 * slot + 1, info.getSubscriptionId());
                details.set(4 * slot + 2, String.valueOf(info.getCarrierName()));
                // For example, MCC "404" and MNC "20" join into the PLMN "40420".
                details.set(4 * slot + 3, info.getMccString() + info.getMncString());
            }
        }
        // The fallback applies only when no subscription was listed and the default SIM is ready.
        // The subscription id at index 1 then stays null.
        if (subscriptions.isEmpty() && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            details.set(2, telephonyManager.getSimOperatorName());
            details.set(3, telephonyManager.getSimOperator());
        }
        return details;
    }

    public String getPrimaryPlmn() {
        // Index 3 holds slot 0's PLMN. getSimDetails() runs again here, so each getter re-reads
        // the subscriptions.
        return (String) getSimDetails().get(3);
    }

    public String getSecondaryPlmn() {
        return (String) getSimDetails().get(7);
    }
}
