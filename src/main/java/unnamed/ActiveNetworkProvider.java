/*
 * Wraps the subscription and telephony system services fetched once in the constructor. Both the
 * subscription list and the cell list come back empty rather than null when the platform returns
 * null or throws SecurityException for lack of permission. getActiveNetworks and getParamsForApn
 * both read subscriptions through getSubscriptions, so they share that fallback.
 */
package unnamed;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.welvador.passivesdk.holders.ActiveNetworkDualSim;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the device's active SIM subscriptions and the cells it sees.
 */
public class ActiveNetworkProvider {

    private final SubscriptionManager subscriptionManager;
    private final TelephonyManager telephonyManager;

    public ActiveNetworkProvider(Context context) {
        subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    List<SubscriptionInfo> getSubscriptions() {
        List<SubscriptionInfo> infos = null;
        try {
            infos = subscriptionManager.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return infos == null ? Collections.<SubscriptionInfo>emptyList() : infos;
    }

    // One entry per active subscription, in slot order.
    public List<ActiveNetworkDualSim> getActiveNetworks() {
        List<ActiveNetworkDualSim> networks = new ArrayList<>();
        for (SubscriptionInfo info : getSubscriptions()) {
            ActiveNetworkDualSim network = new ActiveNetworkDualSim();
            network.setSlotno(info.getSimSlotIndex());
            network.setCarrierName(String.valueOf(info.getCarrierName()));
            // Roaming is asked per subscription id, so each SIM gets its own flag, stored as the
            // text true or false.
            network.setRoamingStatus(String.valueOf(subscriptionManager.isNetworkRoaming(info.getSubscriptionId())));
            networks.add(network);
        }
        return networks;
    }

    /**
     * MCC, MNC and carrier of the subscription whose carrier name matches the operator that the
     * APN names, or else of the default data subscription; empty when neither is active.
     */
    public SdkNetworkParamHolder getParamsForApn(String apnOperatorName) {
        SdkNetworkParamHolder holder = new SdkNetworkParamHolder();
        SubscriptionInfo chosen = null;
        for (SubscriptionInfo info : getSubscriptions()) {
            // Both sides are lowercased and compared with contains, so the APN's operator need
            // only appear somewhere in the carrier name, in any case: NET matches My Net Mobile.
            String carrier = String.valueOf(info.getCarrierName()).toLowerCase();
            // && binds tighter than ||: a carrier-name match replaces the choice on every pass,
            // while the default data subscription is taken only if nothing was chosen yet. So with
            // subscriptions [default A, matching B] or [matching B, default A] the result is B
            // both times; with two matches the later one wins.
            if (apnOperatorName != null && carrier.contains(apnOperatorName.toLowerCase())
                    || chosen == null && info.getSubscriptionId() == SubscriptionManager.getDefaultDataSubscriptionId()) {
                chosen = info;
            }
        }
        if (chosen != null) {
            holder.setMcc(chosen.getMcc());
            holder.setMnc(chosen.getMnc());
            holder.setOperatorName(String.valueOf(chosen.getCarrierName()));
        }
        return holder;
    }

    public List<?> getCellInfos() {
        List<?> cellInfos = null;
        try {
            cellInfos = telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return cellInfos == null ? Collections.emptyList() : cellInfos;
    }
}
