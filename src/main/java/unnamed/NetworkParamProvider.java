/*
 * Builds SdkNetworkParamHolder records for the serving cellular network (operator name, MCC/MNC,
 * cell id, area code, PCI/PSC) from TelephonyManager, ConnectivityManager and NetworkInfoHelper. A
 * single shared instance holds one context and a table that maps APN names to operator names.
 * getNetworkParam checks the telephony operator name against the name looked up from the active
 * network's APN, then tries getApnNetworkParam, and finally uses plain telephony codes plus cell
 * fields from getCellParamsForType. On API 22 and up, getNetworkParamForSub reads the default data
 * subscription through reflective TelephonyManager and SubscriptionManager calls, and falls back
 * to getNetworkParam when that subscription is unknown. The three *SimOperator methods pick a
 * network type string from NetworkInfoHelper and try other sources when one reports "NONE".
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.welvador.passivesdk.holders.ActiveNetworkDualSim;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Lazily created singleton. Every lookup goes through the system services of the context captured
 * on first use.
 */
public class NetworkParamProvider {
    /**
     * Set by the first getInstance call and never cleared, so the first context passed is kept for
     * the life of the process.
     */
    private static NetworkParamProvider instance = null;
    private static final String tag = NetworkParamProvider.class.getSimpleName();
    private Context context;
    ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager = null;
    /**
     * Keys are lowercase APN names, so callers lowercase the extra info before calling
     * lookupOperatorByApn.
     */
    HashMap<String, String> apnOperatorMap = new HashMap<>();

    private NetworkParamProvider(Context context) {
        // Kept for the instance's lifetime. getNetworkParam returns an empty holder if this is
        // null.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The table must be filled here, before any public method can run a lookup.
        initApnOperatorMap();
    }

    public static NetworkParamProvider getInstance(Context context) {
        // Later calls return the existing instance and ignore the context they pass.
        if (instance == null) {
            instance = new NetworkParamProvider(context);
        }
        return instance;
    }

    /**
     * Returns null unless checkSubscription is true and a network is connected. On API 22 and up
     * the holder comes from ActiveNetworkProvider. Below that it is an empty holder that carries only
     * the APN-derived operator name, if one matched. The APN is lowercased first because the table
     * keys are lowercase.
     */
    public SdkNetworkParamHolder getApnNetworkParam(boolean checkSubscription) {
        String operatorName = null;
        SdkNetworkParamHolder netParams = null;
        // Below API 22 this empty holder is what gets returned, so it carries no MCC, MNC or cell
        // fields, only a name if the APN matched.
        SdkNetworkParamHolder cellParamsForType = new SdkNetworkParamHolder();
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        if (checkSubscription && NetworkInfoHelper.getInstance(context).isNetworkConnected()) {
            String extraInfo = getActiveNetworkExtraInfo();
            if (extraInfo != null) {
                // An unmatched APN leaves operatorName null, so the name set by
                // ActiveNetworkProvider, if any, survives.
                operatorName = lookupOperatorByApn(extraInfo.toLowerCase());
            }
            AppLog.log(tag, "ExtraInfo operator name from APN:" + operatorName);
            netParams = cellParamsForType;
            if (apiLevel >= 22) {
                netParams = new ActiveNetworkProvider(context).getParamsForApn(operatorName);
            }

            // An APN match replaces whatever operator name ActiveNetworkProvider set.
            if (operatorName != null) {
                netParams.setOperatorName(operatorName);
            }
        }
        return netParams;
    }
   /**
    * On API 22 and up, more than one active network reported by ActiveNetworkProvider counts as dual
    * SIM. Below that, NetworkInfoHelper decides.
    */
   public boolean isDualSim()
    {
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        boolean dualSim=false;

        if(apiLevel >= 22)
        {
            // Decided only by the count of active networks ActiveNetworkProvider reports.
            dualSim = hasMultipleSims();
        }
        else
        {
            if(NetworkInfoHelper.getInstance(context).isDualSimActive())
            {
                dualSim =true;
            }
        }
        return dualSim;
    }

    private boolean hasMultipleSims() {
        boolean isDualSim = false;
        // An empty list or a single entry gives false. Two or more give true.
        List<ActiveNetworkDualSim> result=new ActiveNetworkProvider(context).getActiveNetworks();
        final SimInfoProvider subscriptionManager = new SimInfoProvider(context);
        isDualSim= (result.size() > 1);
        return isDualSim;
    }

    public String getActiveNetworkExtraInfo() {
        final ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fetches a fresh ConnectivityManager on each call. With no active network this returns
        // null, and callers then skip the APN lookup.
        final NetworkInfo netInfo = mgr.getActiveNetworkInfo();
        return netInfo != null ? netInfo.getExtraInfo() : null;
    }

    // Maps APN names to the operator that uses them.
    private void initApnOperatorMap() {

        // Several APN keys map to the same operator value, so one operator can be reached from
        // more than one APN. A repeated key would replace the earlier entry.
        apnOperatorMap.put("jionet", "Jio 4G");
        apnOperatorMap.put("internet", "Idea");
        apnOperatorMap.put("imis", "Idea");
        apnOperatorMap.put("aircelgprs.pr", "Aircel");
        apnOperatorMap.put("airtelgprs.com", "Airtel");
        apnOperatorMap.put("rcomnet", "Reliance");
        apnOperatorMap.put("smartnet", "Reliance");
        apnOperatorMap.put("rcomwap", "Reliance");
        apnOperatorMap.put("tata.docomo.internet", "TATA DOCOMO");
        apnOperatorMap.put("docomointernet", "TATA DOCOMO");
        apnOperatorMap.put("tata.docomo.internethvc", "TATA DOCOMO");
        apnOperatorMap.put("tata3g", "TATA DOCOMO");
        apnOperatorMap.put("uninor", "Uninor");
        apnOperatorMap.put("vinternet.com", "Videocon");
        apnOperatorMap.put("www", "Vodafone");
        apnOperatorMap.put("portalnmms", "Vodafone");
        apnOperatorMap.put("mtnl.net", "MTNL");
        apnOperatorMap.put("bsnlnet", "BSNL");
        apnOperatorMap.put("bsnlwap", "BSNL");
        apnOperatorMap.put("vinternet.in", "Virgin Mobile");
        apnOperatorMap.put("m.vbytes.in", "Virgin Mobile");
    }

    private String lookupOperatorByApn(String apn) {
        // Matching is exact and case-sensitive. For example, an APN of "Foo.Net" only matches
        // after the caller lowercases it to "foo.net". An unknown APN gives null.
        if (apnOperatorMap != null && apnOperatorMap.containsKey(apn)) {
            return apnOperatorMap.get(apn);
        }
        return null;
    }

    /**
     * Passing checkSubscription as false skips both the APN cross-check and getApnNetworkParam
     * (which then returns null), so the result comes from telephony codes and cell data alone.
     */
    public SdkNetworkParamHolder getNetworkParam(String networkType, boolean checkSubscription) {
        AppLog.log(tag, "getNetworkParam:" + networkType);
        SdkNetworkParamHolder netParams = new SdkNetworkParamHolder();
        if (telephonyManager != null) {
            Integer mcc = null;
            Integer mnc = null;
            // The operator string is the MCC followed by the MNC. For example, "12345" gives mcc
            // 123 and mnc 45. An empty or null string leaves both null.
            String networkOperator = telephonyManager.getNetworkOperator();
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            if (networkOperator != null && !networkOperator.isEmpty()) {
                mcc = Integer.parseInt(networkOperator.substring(0, 3));
                mnc = Integer.parseInt(networkOperator.substring(3));
            }
            int apiLevel = android.os.Build.VERSION.SDK_INT;
            // The APN cross-check runs only when subscriptions are to be checked and
            // NetworkInfoHelper reports a connection.
            if (checkSubscription && NetworkInfoHelper.getInstance(context).isNetworkConnected()) {
                String extraInfo = getActiveNetworkExtraInfo();
                String operatorNameByApn = null;
                if (extraInfo != null) {
                    operatorNameByApn = lookupOperatorByApn(extraInfo.toLowerCase());
                }
                AppLog.log(tag, "extraInfo:" + extraInfo + " and operator name from apn :" + operatorNameByApn);
                String operatorNameByTelephone = telephonyManager.getNetworkOperatorName();
                AppLog.log(tag, "operatorNameByTelephoney:" + operatorNameByTelephone);
                // Two telephony names are rewritten to the spellings used as values in the APN
                // table, so the containment test below can match them.
                if (operatorNameByTelephone != null && "!dea".equalsIgnoreCase(operatorNameByTelephone)) {
                    operatorNameByTelephone = "Idea";
                }
                if (operatorNameByTelephone != null && "cellone".equalsIgnoreCase(operatorNameByTelephone)) {
                    operatorNameByTelephone = "BSNL";
                }


                // The names match if either contains the other, ignoring case. For example,
                // telephony "Foo Cellular" and APN-derived "Foo" match. A blank telephony name
                // never matches.
                if (operatorNameByApn != null && operatorNameByTelephone != null && !operatorNameByTelephone.trim().isEmpty() &&
                        (operatorNameByTelephone.toLowerCase().contains(operatorNameByApn.toLowerCase()) || operatorNameByApn.toLowerCase().contains(operatorNameByTelephone.toLowerCase()))) {
                    // Cell fields are built first. The telephony MCC/MNC and the APN-derived name
                    // then overwrite the holder's code and name fields.
                    netParams = getCellParamsForType(networkType);
                    netParams.setMcc(mcc);
                    netParams.setMnc(mnc);
                    netParams.setNetworkType(networkType);
                    netParams.setOperatorName(operatorNameByApn);
                    return netParams;
                }
            }
            // Reached when checkSubscription is false, when there is no connection, or when the
            // two names did not match. In the first two cases getApnNetworkParam returns null.
            SdkNetworkParamHolder holder = getApnNetworkParam(checkSubscription);
            if (holder != null) {
                AppLog.log(tag, "Network param  holder by Subscription Info:" + holder);
                // When ActiveNetworkProvider supplied both codes, they replace the telephony ones.
                // The returned holder is a fresh one, so it has no cell id, area code or PCI.
                if (holder.getMcc() != null && holder.getMnc() != null) {
                    if (mcc != null && mnc != null && holder.getMcc().intValue() != mcc.intValue() && holder.getMnc().intValue() != mnc.intValue()) {
                        netParams.setOperatorName(holder.getOperatorName());
                        netParams.setMcc(holder.getMcc());
                        netParams.setMnc(holder.getMnc());
                        netParams.setNetworkType(networkType);
                        netParams.setIsCellInfoLte(true);
                        return netParams;
                    }

                    netParams.setOperatorName(holder.getOperatorName());
                    netParams.setMcc(holder.getMcc());
                    netParams.setMnc(holder.getMnc());
                    netParams.setNetworkType(networkType);
                    netParams.setIsCellInfoLte(true);
                    return netParams;
                } else if (apiLevel < 22) {
                    netParams.setOperatorName(holder.getOperatorName());
                    netParams.setNetworkType(networkType);
                    netParams.setIsCellInfoLte(true);
                } else {
                    // On API 22 and up without codes, only the name and type are copied.
                    netParams.setOperatorName(holder.getOperatorName());
                    netParams.setNetworkType(networkType);
                }
            } else {
                // Only an empty name, not a null one, is replaced. The extra info is lowercased, as
                // the table's keys are.
                if (networkOperatorName != null && networkOperatorName.isEmpty() && getActiveNetworkExtraInfo() != null) {
                    // Calls getActiveNetworkExtraInfo a second time rather than reusing the value
                    // checked in the condition.
                    networkOperatorName = lookupOperatorByApn(getActiveNetworkExtraInfo().toLowerCase());
                }
                if (NetworkInfoHelper.getInstance(context).isNetworkConnected()) {
                    // A connected call with checkSubscription true gets a name and type but no
                    // cell fields or codes.
                    if (checkSubscription) {
                        netParams.setOperatorName(networkOperatorName);
                        netParams.setNetworkType(networkType);
                        netParams.setIsCellInfoLte(true);
                    } else {
                        // Without a subscription check, cell fields come first and the telephony
                        // name and codes are layered on top.
                        netParams = getCellParamsForType(networkType);
                        netParams.setOperatorName(networkOperatorName);
                        netParams.setMcc(mcc);
                        netParams.setMnc(mnc);
                        netParams.setNetworkType(networkType);
                    }
                } else {
                    // With no connection, the same cell-plus-telephony record is built whatever
                    // checkSubscription is.
                    netParams = getCellParamsForType(networkType);
                    netParams.setOperatorName(networkOperatorName);
                    netParams.setMcc(mcc);
                    netParams.setMnc(mnc);
                    netParams.setNetworkType(networkType);
                }
            }
            AppLog.log(tag, "SdkNetworkParamHolder:" + netParams);
        }
        // With no TelephonyManager this is the empty holder created at the start.
        return netParams;
    }


    /**
     * Returns a holder with only cell fields set, chosen by networkType ("LTE", "3G" or "2G",
     * ignoring case). Any other type gives an empty holder. Values of 0, -1 (for cell ids and PCI)
     * and Integer.MAX_VALUE are treated as unavailable and left unset.
     */
    @SuppressLint("NewApi")
    private SdkNetworkParamHolder getCellParamsForType(String networkType) {

        SdkNetworkParamHolder holder = new SdkNetworkParamHolder();
        if ("LTE".equalsIgnoreCase(networkType)) {
            // Uses the registered cell reported by NetworkInfoHelper. Anything other than an LTE
            // cell drops to the GsmCellLocation branch below.
            CellInfo proxyCellInfo = NetworkInfoHelper.getInstance(context).getRegisteredCellInfo();
            if (proxyCellInfo != null && proxyCellInfo instanceof CellInfoLte) {
                AppLog.log(tag, "inside cellinfoLte");
                CellInfoLte cellInfoLte = (CellInfoLte) proxyCellInfo;
                Integer pci = cellInfoLte.getCellIdentity().getPci();
                Integer cellId = cellInfoLte.getCellIdentity().getCi();
                Integer tac = cellInfoLte.getCellIdentity().getTac();
                // PCI 0 is rejected here along with -1 and Integer.MAX_VALUE, so a cell reporting
                // PCI 0 has no PCI set.
                if (pci != null && pci != Integer.MAX_VALUE && pci != 0 && pci != -1) {
                    holder.setPci(pci);
                }
                if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
                    holder.setCellId(cellId);
                    // A band is derived from the cell id only when the operator name reported by
                    // NetworkInfoHelper contains SdkConstants.OPERATOR_MATCH.
                    if (networkType != null && networkType.equalsIgnoreCase("LTE") && NetworkInfoHelper.getInstance(context).getOperatorName() != null && NetworkInfoHelper.getInstance(context).getOperatorName().toLowerCase().contains(SdkConstants.OPERATOR_MATCH)) {
                        NetworkInfoHelper.getInstance(context);
                        // The band is derived from the full, unshortened LTE cell id.
                        holder.setBand(NetworkInfoHelper.getBandFromCgi(cellId));
                    }
                }
                if (tac != null && tac != 0 && tac != Integer.MAX_VALUE) {
                    holder.setTac(tac);
                }

                holder.setIsCellInfoLte(true);
            } else {
                // The cast assumes the telephony cell location is a GsmCellLocation. Any other
                // location type throws ClassCastException, which this method does not catch.
                GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    Integer cellId = cellLocation.getCid();
                    Integer areaCode = cellLocation.getLac();
                    if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
                        holder.setCellId(cellId);
                    }
                    // Here the band is computed from the cell id as read, whether or not the
                    // filter above accepted it.
                    if (networkType.equalsIgnoreCase("LTE") && NetworkInfoHelper.getInstance(context).getOperatorName() != null && NetworkInfoHelper.getInstance(context).getOperatorName().toLowerCase().contains(SdkConstants.OPERATOR_MATCH)) {
                        NetworkInfoHelper.getInstance(context);
                        holder.setBand(NetworkInfoHelper.getBandFromCgi(cellId));
                    }
                    if (areaCode != null && areaCode != 0 && areaCode != Integer.MAX_VALUE) {
                        holder.setTac(areaCode);
                    }
                    // The false flag marks these LTE-type values as coming from a GSM cell
                    // location rather than an LTE cell identity.
                    holder.setIsCellInfoLte(false);
                }
            }
        } else if ("3G".equalsIgnoreCase(networkType)) {
            // PSC comes from NetworkInfoHelper separately from the registered cell, so it can be
            // set even when no cell id is found.
            Integer psc = NetworkInfoHelper.getInstance(context).getWcdmaPsc();
            CellInfo proxyCellInfo = NetworkInfoHelper.getInstance(context).getRegisteredCellInfo();
            Integer areaCode = null, cellId = null;
            // Either a GSM or a WCDMA registered cell supplies cid and lac. Otherwise the
            // GsmCellLocation is used.
            if (proxyCellInfo != null && (proxyCellInfo instanceof CellInfoGsm || proxyCellInfo instanceof CellInfoWcdma)) {
                if (proxyCellInfo instanceof CellInfoGsm) {
                    cellId = ((CellInfoGsm) proxyCellInfo).getCellIdentity().getCid();
                    areaCode = ((CellInfoGsm) proxyCellInfo).getCellIdentity().getLac();
                } else if (proxyCellInfo instanceof CellInfoWcdma) {
                    areaCode = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getLac();
                    cellId = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getCid();
                }
            } else {
                GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    areaCode = cellLocation.getLac();
                    cellId = cellLocation.getCid();
                }
            }
            if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
                // For 3G the cell id is cut to its low 16 bits. For example, 74565 (0x12345) is
                // stored as 9029 (0x2345).
                holder.setCellId(shortenCellId(cellId));
            }
            if (areaCode != null && areaCode != 0 && areaCode != Integer.MAX_VALUE) {
                holder.setLac(areaCode);
            }
            // Unlike the cell id, a PSC of 0 or -1 is kept. Only Integer.MAX_VALUE is dropped.
            if (psc != null && psc != Integer.MAX_VALUE) {
                holder.setPsc(psc);
            }

        } else if ("2G".equalsIgnoreCase(networkType)) {
            CellInfo proxyCellInfo = NetworkInfoHelper.getInstance(context).getRegisteredCellInfo();
            Integer areaCode = null, cellId = null;
            if (proxyCellInfo != null && (proxyCellInfo instanceof CellInfoGsm || proxyCellInfo instanceof CellInfoWcdma)) {
                if (proxyCellInfo instanceof CellInfoGsm) {
                    cellId = ((CellInfoGsm) proxyCellInfo).getCellIdentity().getCid();
                    areaCode = ((CellInfoGsm) proxyCellInfo).getCellIdentity().getLac();
                } else if (proxyCellInfo instanceof CellInfoWcdma) {
                    areaCode = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getLac();
                    cellId = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getCid();
                }
            } else {
                GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    areaCode = cellLocation.getLac();
                    cellId = cellLocation.getCid();
                }
            }
            if (areaCode != null && areaCode != 0 && areaCode != Integer.MAX_VALUE) {
                holder.setLac(areaCode);
            }
            if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
                // For 2G the full cell id is stored, with no shortening.
                holder.setCellId(cellId);
            }
        }
        return holder;
    }

    /**
     * Picks a network type string in one of three ways: a disconnected dual-SIM device uses the
     * cell generation, a connected dual-SIM device uses the first WiFi-aware detail, and any other
     * case uses the first plain detail. A "NONE" result is replaced in turn by the next source.
     */
    public String getPrimarySimOperator(Boolean isDualSim) {
        String operatorNetwork = null;
        try {
            // Unboxing a null isDualSim throws. The catch below absorbs it and null is returned.
            if (isDualSim && !NetworkInfoHelper.getInstance(context).isNetworkConnected()) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();

            } else if (NetworkInfoHelper.getInstance(context).isNetworkConnected() && isDualSim && NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0] != null) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0];

                // A "NONE" WiFi-aware detail falls back to the cell generation.
                if ("NONE".equalsIgnoreCase(operatorNetwork))
                    operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();

                Log.d(tag, "isDualSim:");

            } else if (NetworkInfoHelper.getInstance(context).getNetworkTypeDetails()[0] != null) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetails()[0];

                // The plain detail falls back first to the WiFi-aware detail, then to the cell
                // generation, each only when the one before said "NONE".
                if ("NONE".equalsIgnoreCase(operatorNetwork)) {
                    operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0];
                    if ("NONE".equalsIgnoreCase(operatorNetwork))
                        operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();
                }
                Log.d(tag, "isDualNotSim:");

            }
        } catch (Exception e) {
        }
        // Null if no branch applied. If an exception was thrown, whatever was assigned before it
        // is returned.
        return operatorNetwork;
    }


    /**
     * Same decision shape as getPrimarySimOperator, but it reads the active network details and
     * the cell network details from NetworkInfoHelper instead.
     */
    public String getSecondarySimOperator(Boolean isDualSim) {

        String operatorNetwork = null;
        try {
            if (isDualSim && !NetworkInfoHelper.getInstance(context).isNetworkConnected()) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();

            } else if (NetworkInfoHelper.getInstance(context).isNetworkConnected() && isDualSim && NetworkInfoHelper.getInstance(context).getActiveNetworkTypeDetails()[0] != null) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getActiveNetworkTypeDetails()[0];
                if ("NONE".equalsIgnoreCase(operatorNetwork))
                    operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();

                Log.d(tag, "isDualSim:");

            } else if (NetworkInfoHelper.getInstance(context).getCellNetworkTypeDetails()[0] != null) {
                operatorNetwork = NetworkInfoHelper.getInstance(context).getCellNetworkTypeDetails()[0];
                if ("NONE".equalsIgnoreCase(operatorNetwork)) {
                    // Falls back to the active network detail, then to the cell generation, each
                    // only on "NONE".
                    operatorNetwork = NetworkInfoHelper.getInstance(context).getActiveNetworkTypeDetails()[0];
                    if ("NONE".equalsIgnoreCase(operatorNetwork))
                        operatorNetwork = NetworkInfoHelper.getInstance(context).getCellGeneration();
                }

                Log.d(tag, "isDualNotSim:");
            }

        } catch (Exception e) {

        }
        return operatorNetwork;
    }

    /**
     * Unlike the other two selectors, this never consults the cell generation, and a disconnected
     * dual-SIM device goes to the plain-detail branch.
     */
    public String getFallbackSimOperator(Boolean isDualSim) {

        String operatorNetwork = null;
        try {
            if (NetworkInfoHelper.getInstance(context).isNetworkConnected() && isDualSim && NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0] != null) {
                operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0];

            } else if (NetworkInfoHelper.getInstance(context).getNetworkTypeDetails()[0] != null) {

                operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetails()[0];
                // A "NONE" plain detail is replaced by the WiFi-aware detail, even if that is also
                // "NONE".
                if ("NONE".equalsIgnoreCase(operatorNetwork))
                    operatorNetwork = NetworkInfoHelper.getInstance(context).getNetworkTypeDetailsWithWifi()[0];

                Log.d(tag, "isDualNotSim:");
            }

        } catch (Exception e) {

        }
        return operatorNetwork;
    }

    /**
     * isDualSim is passed straight to getNetworkParam as its checkSubscription flag, so a
     * single-SIM call never runs the APN cross-check.
     */
    public SdkNetworkParamHolder getNetworkParamForSub(String networkType, boolean isDualSim) {
        SdkNetworkParamHolder netParams = new SdkNetworkParamHolder();
        if (!isDualSim) {
            return getNetworkParam(networkType, isDualSim);
        } else {
            // Subscription-level lookups are attempted only on API 22 (LOLLIPOP_MR1) and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                netParams = fillParamsFromDefaultSub(netParams, networkType);
                // Null means no default data subscription could be read. In that case the SIM-wide
                // result is used instead.
                if (netParams == null) {
                    netParams = getNetworkParam(networkType, isDualSim);
                    netParams.setNetworkType(networkType);

                }
                return netParams;
            } else {
                return getNetworkParam(networkType, isDualSim);
            }
        }
    }

    /**
     * Cell fields are filled first. MCC, MNC and the name for the default data subscription then
     * overwrite them, but only where non-null. With no default data subscription, null comes back,
     * so that the caller falls back to getNetworkParam.
     */
    private SdkNetworkParamHolder fillParamsFromDefaultSub(SdkNetworkParamHolder netParams, String networkType) {
        // Null when the reflective SubscriptionManager call fails. The method then returns null
        // instead of a partly filled holder.
        Integer defaultDataSub = getDefaultDataSubId();
        if (defaultDataSub != null) {
            Integer mcc = getMccForSub(defaultDataSub);
            Integer mnc = getMncForSub(defaultDataSub);
            String operatorName = getOperatorNameForSub(defaultDataSub);
            // Cell fields are filled before the codes and name, so the values returned by those
            // later lookups land on top.
            netParams = fillParamsFromSubCellLocation(defaultDataSub, netParams, networkType);
            if (mcc != null) {
                netParams.setMcc(mcc);
            }
            if (mnc != null) {
                netParams.setMnc(mnc);
            }
            if (operatorName != null) {
                netParams.setOperatorName(operatorName);
            }
        } else {
            netParams = null;
        }

        return netParams;
    }

    /**
     * Calls the static SubscriptionManager.getDefaultDataSubId by reflection, hence invoke(null).
     * Any failure, including the method not existing, is printed and gives null.
     */
    public Integer getDefaultDataSubId() {
        Integer defaultId = null;
        try {
            Class clazz = Class.forName("android.telephony.SubscriptionManager");
            Method m = clazz.getMethod("getDefaultDataSubId");
            defaultId = ((Integer) m.invoke(null)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            defaultId = null;
        }
        return defaultId;
    }

    private Integer getMccForSub(Integer defaultDataSubId) {
        Integer mcc = null;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Looks up the per-subscription operator string by reflection and reads it for the
            // given subscription id.
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkOperatorForSubscription", int.class);
            theMethod.setAccessible(true);
            String result = (String) theMethod.invoke(tManager, defaultDataSubId);
            if (result != null) {
                // The MCC is the first three characters. For example, "12345" gives 123. A string
                // shorter than three characters or one with non-digits throws, and null is
                // returned.
                mcc = Integer.valueOf(result.substring(0, 3));
            }
            Log.d(tag, "getDefaultDataSubId =" + defaultDataSubId + " mcc = " + mcc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mcc;
    }

    private Integer getMncForSub(Integer defaultDataSubId) {
        Integer mnc = null;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkOperatorForSubscription", int.class);
            theMethod.setAccessible(true);
            // Repeats the same reflective lookup rather than sharing the result with getMccForSub.
            String result = (String) theMethod.invoke(tManager, defaultDataSubId);
            if (result != null) {
                // The MNC is everything after the first three characters. For example, "12345"
                // gives 45, and "123456" gives 456.
                mnc = Integer.valueOf(result.substring(3, result.length()));
            }
            Log.d(tag, "getDefaultDataSubId =" + defaultDataSubId + " mnc = " + mnc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mnc;
    }

    private String getOperatorNameForSub(Integer defaultDataSubId) {
        String operatorName = null;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the getNetworkOperatorName overload that takes a subscription id. Failure gives
            // null, which the caller skips so no name is written.
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkOperatorName", int.class);
            theMethod.setAccessible(true);
            operatorName = (String) theMethod.invoke(tManager, defaultDataSubId);
            Log.d(tag, "Opearator Name Data =" + operatorName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operatorName;
    }

    /**
     * Reads the cell location for the given subscription by reflection and fills the holder's LTE
     * fields (TAC, PCI) or non-LTE fields (LAC, PSC). Any exception, including the cast below
     * failing, hands the same holder to fillParamsFromCellLocation.
     */
    private SdkNetworkParamHolder fillParamsFromSubCellLocation(Integer defaultDataSubId, SdkNetworkParamHolder
            netParams, String networkType) {
        Integer cellId = null;
        Integer cellLocTAC = null;
        Integer psc = null;
        Integer pci = null;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getCellLocationBySubId", int.class);
            theMethod.setAccessible(true);
            GsmCellLocation cellLocation = (GsmCellLocation) theMethod.invoke(tManager, defaultDataSubId);
            // A null cell location throws here and so also takes the fallback in the catch block.
            cellLocTAC = cellLocation.getLac();
            // When the location reports no PSC (-1), findPscForLac searches the registered cells
            // for one with this area code. Either way the same value fills both PCI and PSC.
            if (cellLocation.getPsc() != -1) {
                pci = cellLocation.getPsc();
                psc = pci;
            } else {
                psc = findPscForLac(cellLocTAC);
                pci = psc;
            }
            // A cid of -1 or Integer.MAX_VALUE leaves cellId null.
            if (cellLocation.getCid() != -1 && cellLocation.getCid() != Integer.MAX_VALUE) {
                cellId = cellLocation.getCid();
            }

            // The cache receives the full cell id before it is cut to 16 bits for the holder.
            CellIdCache.getInstance(context).saveCellId(cellId);
            cellId = shortenCellId(cellId);
            netParams.setCellId(cellId);
            // The area code read from the location goes into TAC for LTE and into LAC for any
            // other type, including a null networkType.
            if (networkType != null && networkType.equalsIgnoreCase("LTE")) {
                netParams.setTac(cellLocTAC);
                netParams.setPci(pci);
                netParams.setIsCellInfoLte(true);
            } else {
                netParams.setLac(cellLocTAC);
                netParams.setPsc(psc);
                netParams.setIsCellInfoLte(false);
            }
            Log.d(tag, "cellLocation Data PCI=" + pci + " CellId=" + cellId + " TAC=" + cellLocTAC);
        } catch (Exception e) {
            e.printStackTrace();
            netParams = fillParamsFromCellLocation(netParams, networkType);
        }
        return netParams;
    }

    /**
     * Same filling as fillParamsFromSubCellLocation, but from the device-wide cell location
     * obtained by a reflective no-argument getCellLocation call.
     */
    private SdkNetworkParamHolder fillParamsFromCellLocation(SdkNetworkParamHolder netParams, String networkType) {
        Integer cellLocTAC = null;
        Integer psc = null;
        Integer pci = null;
        Integer cellId = null;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getCellLocation");
            theMethod.setAccessible(true);
            GsmCellLocation cellLocation = (GsmCellLocation) theMethod.invoke(tManager);
            // With no location, every field stays null. The cache is still given null, and the
            // holder's cell fields are set to null.
            if (cellLocation != null) {
                cellLocTAC = cellLocation.getLac();
                if (cellLocation.getPsc() != -1) {
                    pci = cellLocation.getPsc();
                    psc = pci;
                } else {
                    psc = findPscForLac(cellLocTAC);
                    pci = psc;
                }
                if (cellLocation.getCid() != -1 && cellLocation.getCid() != Integer.MAX_VALUE) {
                    cellId = cellLocation.getCid();
                }
            }

            CellIdCache.getInstance(context).saveCellId(cellId);
            cellId = shortenCellId(cellId);
            netParams.setCellId(cellId);
            if (networkType != null && networkType.equalsIgnoreCase("LTE")) {
                netParams.setTac(cellLocTAC);
                netParams.setPci(pci);
                netParams.setIsCellInfoLte(true);
            } else {
                netParams.setLac(cellLocTAC);
                netParams.setPsc(psc);
                netParams.setIsCellInfoLte(false);
            }
            Log.d(tag, "cellLocation Data PCI=" + pci + " CellId=" + cellId + " TAC=" + cellLocTAC);

        } catch (Exception e) {
            // On an exception the holder comes back with whatever was set before the failure.
            e.printStackTrace();
        }
        return netParams;
    }


    // Returns the PCI (LTE) or PSC (WCDMA) of a registered cell whose TAC/LAC matches the given one.
    @SuppressLint("NewApi")
    private Integer findPscForLac(Integer lac) {
        // Scans every cell without stopping at the first match, so a later registered cell with
        // the same area code overrides an earlier one. A null lac never matches and gives null.
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        Integer psc = null;
        try {
            Method theMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getAllCellInfo");
            theMethod.setAccessible(true);

            List<CellInfo> cellInfo = (List<CellInfo>) theMethod.invoke(tManager);
            if (cellInfo != null)
                for (int i = 0; i < cellInfo.size(); i++) {
                    CellInfo proxyCellInfo = cellInfo.get(i);
                    // Only registered cells are considered. GSM and other cell types are ignored.
                    if (proxyCellInfo.isRegistered()) {
                        if (proxyCellInfo != null && proxyCellInfo instanceof CellInfoLte) {
                            CellInfoLte cellInfoLte = (CellInfoLte) proxyCellInfo;
                            int pciTmp, cellId, tac;
                            pciTmp = cellInfoLte.getCellIdentity().getPci();
                            cellId = cellInfoLte.getCellIdentity().getCi();
                            tac = cellInfoLte.getCellIdentity().getTac();
                            Log.d(tag, "CellInfoLte CellId = " + cellId + " LAC = " + tac + "psc " + pciTmp);
                            // For LTE the TAC is compared against the area code passed in.
                            if (lac == null || tac != lac.intValue()) {
                                continue;
                            }
                            psc = pciTmp;
                        } else if ((proxyCellInfo != null && proxyCellInfo instanceof CellInfoWcdma)) {
                            int cellId, psc1, tac;
                            cellId = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getCid();
                            tac = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getLac();
                            psc1 = ((CellInfoWcdma) proxyCellInfo).getCellIdentity().getPsc();
                            Log.d(tag, "WCDMA CellId = " + cellId + " LAC = " + tac + "psc " + psc1);
                            // For WCDMA the LAC is compared, and its PSC becomes the result.
                            if (lac == null || tac != lac.intValue()) {
                                continue;
                            }
                            psc = psc1;
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return psc;
    }


    // Keeps the last four hex digits (low 16 bits) of the cell id.
    private Integer shortenCellId(Integer cellId) {
        // Example: 74565 is "12345" in hex, whose last four digits "2345" give 9029. Ids of four
        // hex digits or fewer, such as 4660 ("1234"), come back unchanged, and null stays null.
        Integer result = null;
        if (cellId != null) {
            String s = Integer.toHexString(cellId);
            int shortId = Integer.parseInt(s.length() > 4 ? s.substring(s.length() - 4, s.length()) : s, 16);
            result = shortId;
        }
        return result;
    }

}
