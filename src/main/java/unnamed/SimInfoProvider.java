/*
 * Gives the network generation of the SIM in a given slot on multi-SIM devices, using the
 * subscription list from ActiveNetworkProvider. Each query fetches that list anew and finds the
 * subscription whose slot index matches. It then asks a TelephonyManager bound to that
 * subscription for its data network type, which generation() folds into a short label.
 */
package unnamed;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import java.util.Arrays;

/**
 * Per-SIM details on a device with several active subscriptions.
 */
public class SimInfoProvider {

    private final Context context;
    private final TelephonyManager telephonyManager;

    /**
     * The TelephonyManager is fetched once here, and the per-slot queries derive
     * subscription-bound managers from it.
     */
    public SimInfoProvider(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Only more than one active subscription counts as multi-SIM, so a dual-slot phone with one
     * card inserted gives false.
     */
    public boolean isMultiSim() {
        return new ActiveNetworkProvider(context).getSubscriptions().size() > 1;
    }

    /**
     * The generation label ("LTE", "3G", "2G", "NONE") of the data network of the SIM in the
     * slot, the same labels the active network is named by; null when the slot has no SIM.
     */
    public String getApnName(int slot) {
        // The subscription list is read on every call, so a SIM inserted or removed since the last
        // call is seen.
        for (SubscriptionInfo info : new ActiveNetworkProvider(context).getSubscriptions()) {
            if (info.getSimSlotIndex() == slot) {
                try {
                    // createForSubscriptionId gives a manager bound to that subscription, so the
                    // type reported belongs to this SIM and not to the default data SIM.
                    return generation(telephonyManager.createForSubscriptionId(info.getSubscriptionId()).getDataNetworkType());
                } catch (SecurityException e) {
                    return "NONE";
                }
            }
        }
        return null;
    }

    /**
     * For example, NETWORK_TYPE_LTE gives "LTE" and NETWORK_TYPE_HSPAP gives "3G". Any type in
     * none of the lists, including NETWORK_TYPE_UNKNOWN, falls through to "NONE".
     */
    static String generation(int networkType) {
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            return "LTE";
        } else if (Arrays.asList(TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA).contains(networkType)) {
            return "3G";
        } else if (Arrays.asList(TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GSM).contains(networkType)) {
            return "2G";
        }
        return "NONE";
    }
}
