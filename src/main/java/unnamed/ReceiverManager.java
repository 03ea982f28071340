/*
 * A single SdkSignalParameters object is filled in place by update(), which the listener calls,
 * and the getters return that same object. update() and the no-argument getter synchronize on the
 * instance. registerReceivers must run first; until the first callback, every field keeps its
 * initial value. Each callback overwrites only the fields of the technologies it reports, so
 * fields of a technology that is absent keep their last values.
 */
package unnamed;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.welvador.passivesdk.holders.SdkSignalParameters;

/**
 * Keeps the current radio signal readings, which its signal listener (started by the passive
 * service through registerReceivers) updates whenever the signal strengths change.
 */
public class ReceiverManager {

    private static ReceiverManager instance;
    private final TelephonyManager telephonyManager;
    /**
     * Created once and never replaced, so every caller of getSignalParameters receives this same
     * object.
     */
    private final SdkSignalParameters signalParameters = new SdkSignalParameters();
    private PhoneStateListener listener;

    private ReceiverManager(Context context) {
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized ReceiverManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReceiverManager(context);
        }
        return instance;
    }

    // Starts the signal listener, once; it calls back on the calling thread's looper.
    public static void registerReceivers(Context context) {
        final ReceiverManager manager = getInstance(context);
        // The null check makes repeat calls do nothing once a listener exists.
        if (manager.listener == null) {
            manager.listener = new PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    manager.update(signalStrength);
                }
            };
            // Only signal-strength changes are subscribed to, so a change of cell or service alone
            // does not refresh the readings.
            manager.telephonyManager.listen(manager.listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    synchronized void update(SignalStrength signalStrength) {
        // There is one entry for each technology reported; when both LTE and WCDMA appear, both
        // groups of fields are set from the same callback.
        for (CellSignalStrength strength : signalStrength.getCellSignalStrengths()) {
            if (strength instanceof CellSignalStrengthLte) {
                CellSignalStrengthLte lte = (CellSignalStrengthLte) strength;
                signalParameters.setRsrp(lte.getRsrp());
                signalParameters.setRsrq(lte.getRsrq());
                signalParameters.setRssi(lte.getRssi());
                // An RSSNR equal to CellInfo.UNAVAILABLE (Integer.MAX_VALUE) is stored as null
                // instead of as that large number.
                signalParameters.setSinr(lte.getRssnr() == CellInfo.UNAVAILABLE ? null : (double) lte.getRssnr());
                signalParameters.setCqi(lte.getCqi());
            } else if (strength instanceof CellSignalStrengthWcdma) {
                signalParameters.setRscp(strength.getDbm());
                signalParameters.setEcNo(((CellSignalStrengthWcdma) strength).getEcNo());
            } else if (strength instanceof CellSignalStrengthGsm) {
                signalParameters.setRxLevel(strength.getDbm());
                // The GSM bit error rate fills the Rx quality field.
                signalParameters.setRxquality(((CellSignalStrengthGsm) strength).getBitErrorRate());
            }
        }
    }

    public synchronized SdkSignalParameters getSignalParameters() {
        return signalParameters;
    }

    // The readings of a mobile network type (LTE, 3G, 2G); null for any other.
    public SdkSignalParameters getSignalParameters(String networkType) {
        // Because the match ignores case, "lte" also passes; "WiFi" or null returns null, since
        // equalsIgnoreCase(null) is false.
        return "LTE".equalsIgnoreCase(networkType) || "3G".equalsIgnoreCase(networkType)
                || "2G".equalsIgnoreCase(networkType) ? getSignalParameters() : null;
    }
}
