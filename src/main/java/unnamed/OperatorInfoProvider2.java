/*
 * Builds network parameter holders (operator name, MCC, MNC, cell id, LAC or TAC, PSC or PCI,
 * network type) for the device's mobile connection, and also offers helpers for APN name, dual-SIM
 * detection and signal strength. One shared instance keeps the context, the telephony and
 * connectivity managers, and a table from APN extra-info strings to operator names that the
 * constructor fills once. getDefaultNetworkParam reads the primary SIM type and a stored dual-SIM
 * flag and calls getNetworkParams. On multi-SIM devices at API 22 or later, that first tries the
 * default data subscription through reflected TelephonyManager methods, and otherwise uses
 * getNetworkParam. getNetworkParam weighs APN-derived against telephony operator names and may
 * consult getSubscriptionParam. Cell ids read along the way are written to CellIdCache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.welvador.passivesdk.holders.SdkNetworkParamHolder;
import com.welvador.passivesdk.holders.ActiveNetworkDualSim;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a SdkNetworkParamHolder with operator name, MCC/MNC and serving cell identifiers. It
 * combines the APN extra info, TelephonyManager and subscription methods reached through
 * reflection.
 */
public class OperatorInfoProvider2 {

	private static final String TAG = OperatorInfoProvider2.class.getSimpleName();
	private TelephonyManager telephonyManager = null;
	ConnectivityManager connectivityManager;
	/**
	 * Keys are lowercase APN extra-info strings. Every lookup lower-cases the extra info first, so
	 * a key added with uppercase letters would never match.
	 */
	HashMap<String, String> operatorNames = new HashMap<>();

	/**
	 * Set by the first getInstance call and reused by every later one.
	 */
	private static OperatorInfoProvider2 instance = null;
	private Context context = null;

	/**
	 * Fetches the system services once and fills the APN table. getNetworkParam, getCellParams and
	 * getNeighbourRssi use the cached telephony manager, while the reflection helpers fetch a
	 * fresh one on each call.
	 */
	@SuppressLint("NewApi")
	private OperatorInfoProvider2(Context context) {
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.context = context;
		connectivityManager = (ConnectivityManager) (context)
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Must run before any getOperatorNameFromApn lookup; an empty table makes every lookup
		// return null.
		initOperatorNames();
	}

	/**
	 * Only the context passed on the first call is kept; contexts passed later are ignored.
	 */
	public static OperatorInfoProvider2 getInstance(Context context) {
		if (instance == null) {
			instance = new OperatorInfoProvider2(context);
		}
		return instance;
	}

	/**
	 * Returns null unless the auto-test flag is true and NetworkCollector reports a connection.
	 * From API 22 the holder comes from ActiveNetworkProvider.getParamsForApn, called with the
	 * APN-derived name even when that name is null. Below API 22 it stays an empty holder that at
	 * most carries the APN-derived operator name.
	 */
	public SdkNetworkParamHolder getSubscriptionParam(boolean isAutoTestFeatureStarted) {
		String operatorNameFromApn = null;
		SdkNetworkParamHolder subIdHolder = null;
		SdkNetworkParamHolder finalNetworkParamHolder = new SdkNetworkParamHolder();

		int currSdk = android.os.Build.VERSION.SDK_INT;
		if (isAutoTestFeatureStarted) {
			if (NetworkCollector.getInstance(context).isNetworkConnected()) {
				String extraInfoApn = getActiveExtraInfo();
				if (extraInfoApn != null)
					operatorNameFromApn = getOperatorNameFromApn(extraInfoApn.toLowerCase());
				AppLog.log(TAG, "ExtraInfo operator name from APN:" +operatorNameFromApn);
				if (currSdk >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
					ActiveNetworkProvider activeNetworkProvider = new ActiveNetworkProvider(context);
					finalNetworkParamHolder = activeNetworkProvider.getParamsForApn(operatorNameFromApn);
				}

				// getParamsForApn can return null, so the holder is checked before the name is
				// set. A null holder makes this method return null.
				if (operatorNameFromApn != null && finalNetworkParamHolder!= null )
					finalNetworkParamHolder.setOperatorName(operatorNameFromApn);
				subIdHolder = finalNetworkParamHolder;
			}
		}
		return subIdHolder;
	}

	/**
	 * From API 22 a device counts as dual-SIM when ActiveNetworkProvider lists more than one
	 * active network. Older releases rely on NetworkCollector.isDualSimReady.
	 */
	public boolean isDualSim() {
		boolean isDualSim = false;
		int currSdk = android.os.Build.VERSION.SDK_INT;
		if(currSdk >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
			isDualSim = hasMultipleActiveSims();
		} else {
			NetworkCollector networkCollector = NetworkCollector.getInstance(context);
			if (networkCollector.isDualSimReady())
				isDualSim = true;
		}
		return isDualSim;
	}

	private boolean hasMultipleActiveSims() {
		ActiveNetworkProvider activeNetworkProvider = new ActiveNetworkProvider(context);
		List<ActiveNetworkDualSim> activeNetworks = activeNetworkProvider.getActiveNetworks();
		// One active network gives false, and two or more give true.
		return activeNetworks.size() > 1;
	}

	/**
	 * Asks for the ConnectivityManager again instead of using the field. Returns null when there
	 * is no active network. Callers here use the extra info as the key into the APN table.
	 */
	public String getActiveExtraInfo() {
		ConnectivityManager cm = (ConnectivityManager) (context)
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String extraInfo = null;
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null)
			extraInfo = networkInfo.getExtraInfo();
		return extraInfo;
	}

	/*
	 * To get operator name from APN
	 */
	private void initOperatorNames() {
		// Several keys map to the same operator name. A repeated key would overwrite its earlier
		// value, because put replaces entries.
		operatorNames.put("jionet", "Jio 4G");
		operatorNames.put("internet", "Idea");
		operatorNames.put("imis", "Idea");
		operatorNames.put("aircelgprs.pr", "Aircel");
		operatorNames.put("airtelgprs.com", "Airtel");
		operatorNames.put("rcomnet", "Reliance");
		operatorNames.put("smartnet", "Reliance");
		operatorNames.put("rcomwap", "Reliance");
		operatorNames.put("tata.docomo.internet", "TATA DOCOMO");
		operatorNames.put("docomointernet", "TATA DOCOMO");
		operatorNames.put("tata.docomo.internethvc", "TATA DOCOMO");
		operatorNames.put("tata3g", "TATA DOCOMO");
		operatorNames.put("uninor", "Uninor");
		operatorNames.put("vinternet.com", "Videocon");
		operatorNames.put("www", "Vodafone");
		operatorNames.put("portalnmms", "Vodafone");
		operatorNames.put("mtnl.net", "MTNL");
		operatorNames.put("bsnlnet", "BSNL");
		operatorNames.put("bsnlwap", "BSNL");
		operatorNames.put("vinternet.in", "Virgin Mobile");
		operatorNames.put("m.vbytes.in", "Virgin Mobile");
	}

	/**
	 * Needs an exact match, so extra info with added prefixes or suffixes returns null.
	 */
	private String getOperatorNameFromApn(String extraInfo) {
		return (operatorNames != null && operatorNames.containsKey(extraInfo)) ? operatorNames.get(extraInfo) : null;
	}

	/**
	 * This method returns the Network Parameter SDKNetworkParamHolder
	 * 
	 * @param simType
	 *            (through Sim Type network parameter object is fetched)
	 */
	public SdkNetworkParamHolder getNetworkParam(String simType, boolean isAutoTestFeatureStarted) {
		String operatorName = null;
		String operatorNameByTelephoney = null;
		String operatorNameFromApn = null;
		AppLog.log(TAG, "getNetworkParam:" + simType);
		SdkNetworkParamHolder finalNetworkParamHolder = new SdkNetworkParamHolder();
		// Without a telephony service the empty holder created above is returned unchanged.
		if (telephonyManager != null) {
			String networkOperator = telephonyManager.getNetworkOperator();
			operatorName = telephonyManager.getNetworkOperatorName();

			// Any name containing this literal, in any case, is replaced by one fixed label. This
			// lets the later substring comparison with the APN table's spelling succeed.
			if((operatorName != null) && (operatorName.toLowerCase().contains("jio".toLowerCase()))) {
				operatorName = "Jio 4g";
			}

			Integer mnc = null;
			Integer mcc = null;

			// The numeric operator string is the MCC (first three digits) followed by the MNC. For
			// example, "12345" gives mcc 123 and mnc 45, and "123045" gives mnc 45 because
			// parseInt drops the leading zero. An empty or null string leaves both values null.
			if (networkOperator != null && !networkOperator.isEmpty()) {
				mcc = Integer.parseInt(networkOperator.substring(0, 3));
				mnc = Integer.parseInt(networkOperator.substring(3));
			}

			int currSdk = android.os.Build.VERSION.SDK_INT;
			// The APN comparison runs only when auto-test is on and the device is connected.
			// Otherwise control goes straight to the subscription step.
			if (isAutoTestFeatureStarted && NetworkCollector.getInstance(context).isNetworkConnected()) {
				String extraInfoApn = getActiveExtraInfo();
				if(extraInfoApn != null)
					operatorNameFromApn = getOperatorNameFromApn(extraInfoApn.toLowerCase());
				AppLog.log(TAG, "extraInfo:" + extraInfoApn + " and operator name from apn :" + operatorNameFromApn);
				// The telephony name is read and normalized again here, separately from
				// operatorName, so this branch compares its own copy.
				operatorNameByTelephoney = telephonyManager.getNetworkOperatorName();

				if((operatorNameByTelephoney != null) && (operatorNameByTelephoney.toLowerCase().contains("jio".toLowerCase()))) {
					operatorNameByTelephoney = "Jio 4g";
				}
				AppLog.log(TAG, "operatorNameByTelephoney:" + operatorNameByTelephoney);
				// Two specific telephony spellings are rewritten to the names the APN table uses,
				// so that the containment test below can match them.
				if(operatorNameByTelephoney!= null && "!dea".equalsIgnoreCase(operatorNameByTelephoney)){
					operatorNameByTelephoney = "Idea";
				}

				if(operatorNameByTelephoney!= null && "cellone".equalsIgnoreCase(operatorNameByTelephoney)){
					operatorNameByTelephoney = "BSNL";
				}

				// operator names from the APN and from telephony agree: use the current cell parameters
				if(operatorNameFromApn != null && operatorNameByTelephoney != null && !operatorNameByTelephoney.trim().isEmpty() && (operatorNameByTelephoney != null)
						&&(operatorNameByTelephoney.toLowerCase().contains(operatorNameFromApn.toLowerCase())
						|| operatorNameFromApn.toLowerCase().contains(operatorNameByTelephoney.toLowerCase()))){
					// A match is case-insensitive containment in either direction: a telephony
					// name "Abc Mobile" and an APN name "Abc" match. The result takes cell ids
					// from getCellParams, MCC and MNC from the telephony string, and the APN-table
					// name rather than the telephony one.
					finalNetworkParamHolder = getCellParams(simType);
					finalNetworkParamHolder.setMcc(mcc);
					finalNetworkParamHolder.setMnc(mnc);
					finalNetworkParamHolder.setNetworkType(simType);
					finalNetworkParamHolder.setOperatorName(operatorNameFromApn);
					return finalNetworkParamHolder;
				}
			}

			// gets MNC, MCC and operator name of the active subscription
			SdkNetworkParamHolder finalpref = getSubscriptionParam(isAutoTestFeatureStarted);
			// getSubscriptionParam returns null whenever auto-test is off, so in that case the
			// else branch below always runs.
			if(finalpref!= null) {
				AppLog.log(TAG, "Network param  holder by Subscription Info:" + finalpref);
				// When the subscription holder has both MCC and MNC, both paths below copy the
				// same fields. The result then carries the subscription's name, MCC and MNC, no
				// cell ids, and the LTE flag set to true, whatever the telephony values were.
				if (finalpref.getMcc() != null && finalpref.getMnc() != null) {
					if (mcc != null && mnc != null && finalpref.getMcc().intValue() != mcc.intValue()
							&& finalpref.getMnc().intValue() != mnc.intValue()) {
						finalNetworkParamHolder.setOperatorName(finalpref.getOperatorName());
						finalNetworkParamHolder.setMcc(finalpref.getMcc());
						finalNetworkParamHolder.setMnc(finalpref.getMnc());
						finalNetworkParamHolder.setNetworkType(simType);
						finalNetworkParamHolder.setIsCellInfoLte(true);
						return finalNetworkParamHolder;
					}
					finalNetworkParamHolder.setOperatorName(finalpref.getOperatorName());
					finalNetworkParamHolder.setMcc(finalpref.getMcc());
					finalNetworkParamHolder.setMnc(finalpref.getMnc());
					finalNetworkParamHolder.setNetworkType(simType);
					finalNetworkParamHolder.setIsCellInfoLte(true);
					return finalNetworkParamHolder;
				}
				// When the subscription holder lacks MCC or MNC, only its name and the network
				// type are copied. The LTE flag is set only below API 22, and control then falls
				// through to the final log and return.
				if (currSdk < android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
					finalNetworkParamHolder.setOperatorName(finalpref.getOperatorName());
					finalNetworkParamHolder.setNetworkType(simType);
					finalNetworkParamHolder.setIsCellInfoLte(true);
				} else {
					finalNetworkParamHolder.setOperatorName(finalpref.getOperatorName());
					finalNetworkParamHolder.setNetworkType(simType);
				}
			} else {
				// Only an empty name, not a null one, triggers the APN lookup. An unknown APN
				// turns the empty name into null.
				if (operatorName != null && operatorName.isEmpty()) {
					String extraInfoOper = getActiveExtraInfo();
					if (extraInfoOper != null)
						operatorName = getOperatorNameFromApn(extraInfoOper.toLowerCase());
				}

				// When connected with auto-test on, no cell lookup happens and MCC and MNC stay
				// unset. The other two cases read cell ids and take MCC and MNC from the telephony
				// string.
				if (NetworkCollector.getInstance(context).isNetworkConnected()) {
					if (isAutoTestFeatureStarted) {
						finalNetworkParamHolder.setOperatorName(operatorName);
						finalNetworkParamHolder.setNetworkType(simType);
						finalNetworkParamHolder.setIsCellInfoLte(true);
					} else {
						finalNetworkParamHolder = getCellParams(simType);
						finalNetworkParamHolder.setOperatorName(operatorName);
						finalNetworkParamHolder.setMcc(mcc);
						finalNetworkParamHolder.setMnc(mnc);
						finalNetworkParamHolder.setNetworkType(simType);
					}
				} else {
					// no network connection: take the values from the cell info
					finalNetworkParamHolder = getCellParams(simType);
					finalNetworkParamHolder.setOperatorName(operatorName);
					finalNetworkParamHolder.setMcc(mcc);
					finalNetworkParamHolder.setMnc(mnc);
					finalNetworkParamHolder.setNetworkType(simType);
				}
			}

			AppLog.log(TAG, "SdkNetworkParamHolder:"+finalNetworkParamHolder);
		}

		return finalNetworkParamHolder;
	}

	/**
	 * Reads cell identifiers for a simType of "LTE", "3G" or "2G", compared case-insensitively;
	 * any other value yields an empty holder. Each field is set only when it passes its sentinel
	 * checks (null, 0, -1, Integer.MAX_VALUE, varying by field). The LTE branch fills tac and pci,
	 * while 3G and 2G fill lac (3G also psc). Only the 3G branch shortens the cell id with
	 * toCellId.
	 */
	@SuppressLint("NewApi")
	private SdkNetworkParamHolder getCellParams(String simType) {

		SdkNetworkParamHolder networkParamHolder = new SdkNetworkParamHolder();
		Integer cellId = null;
		Integer lac = null;
		Integer psc = null;

		if ("LTE".equalsIgnoreCase(simType)) {
			CellInfo currentCellInfo = NetworkCollector.getInstance(context)
					.getRegisteredCellInfo(telephonyManager);
			// The registered LTE cell from NetworkCollector is preferred. Failing that, the legacy
			// GsmCellLocation is read, but its values still go into the tac and pci fields, with
			// the LTE flag false.
			if (currentCellInfo != null && currentCellInfo instanceof CellInfoLte) {
				AppLog.log(TAG, "inside cellinfoLte");

				psc = ((CellInfoLte) currentCellInfo).getCellIdentity().getPci();
				cellId = ((CellInfoLte) currentCellInfo).getCellIdentity().getCi();
				lac = ((CellInfoLte) currentCellInfo).getCellIdentity().getTac();

				// Integer.MAX_VALUE is the platform's value for an unavailable LTE identity field,
				// so it is excluded.
				if (psc != null && psc != Integer.MAX_VALUE)
					networkParamHolder.setPci(psc);
				if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
					networkParamHolder.setCellId(cellId);
					// Each cell id that passes the checks is also written to CellIdCache.
					CellIdCache.getInstance(context).saveCellId(cellId);

				}
				if (lac != null && lac != 0 && lac != Integer.MAX_VALUE)
					networkParamHolder.setTac(lac);
				networkParamHolder.setIsCellInfoLte(true);
			} else {
				GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
				if (loc != null) {
					cellId = loc.getCid();
					lac = loc.getLac();
					psc = loc.getPsc();

					if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
						networkParamHolder.setCellId(cellId);
						CellIdCache.getInstance(context).saveCellId(cellId);
					}
					if (lac != null && lac != 0 && lac != Integer.MAX_VALUE)
						networkParamHolder.setTac(lac);
					// In this fallback the PSC check also excludes 0 and -1, which the LTE PCI
					// check above does not.
					if (psc != null && psc != Integer.MAX_VALUE && psc != 0 && psc != -1)
						networkParamHolder.setPci(psc);
					networkParamHolder.setIsCellInfoLte(false);
				}
			}
		} else if ("3G".equalsIgnoreCase(simType)) {
			// The PSC comes from NetworkCollector, independently of the cell record that supplies
			// the id and LAC.
			psc = NetworkCollector.getInstance(context).getWcdmaPsc();
			CellInfo currentCellInfo = NetworkCollector.getInstance(context)
					.getRegisteredCellInfo(telephonyManager);
			if (currentCellInfo != null
					&& (currentCellInfo instanceof CellInfoGsm || currentCellInfo instanceof CellInfoWcdma)) {
				if (currentCellInfo instanceof CellInfoGsm) {
					AppLog.log("CellIdentityGsm", "CellIdentityGsm " + ((CellInfoGsm) currentCellInfo).getCellIdentity().getCid() + " LAC" + ((CellInfoGsm) currentCellInfo).getCellIdentity().getLac());
					cellId = ((CellInfoGsm) currentCellInfo).getCellIdentity().getCid();
					lac = ((CellInfoGsm) currentCellInfo).getCellIdentity().getLac();
				}else if(currentCellInfo instanceof CellInfoWcdma){
					AppLog.log("CellIdentityGsm", "CellInfoWcdma " + ((CellInfoWcdma) currentCellInfo).getCellIdentity().getCid() + " LAC" + ((CellInfoWcdma) currentCellInfo).getCellIdentity().getLac());
					cellId = ((CellInfoWcdma) currentCellInfo).getCellIdentity().getCid();
					lac = ((CellInfoWcdma) currentCellInfo).getCellIdentity().getLac();
				}
			} else {
				GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
				if (loc != null) {
					AppLog.log("CellIdentityGsm", "GsmCellLocation " + loc.getCid() + " LAC" + loc.getLac());
					cellId = loc.getCid();
					lac = loc.getLac();
				}
			}

			// The cache is written before validation, so the raw value, which may be null or a
			// sentinel, is stored.
			CellIdCache.getInstance(context).saveCellId(cellId);
			if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE)
				networkParamHolder.setCellId(toCellId(cellId));
			if (lac != null && lac != 0 && lac != Integer.MAX_VALUE)
				networkParamHolder.setLac(lac);
			if (psc != null && psc != Integer.MAX_VALUE)
				networkParamHolder.setPsc(psc);

		} else if ("2G".equalsIgnoreCase(simType)) {
			CellInfo currentCellInfo = NetworkCollector.getInstance(context)
					.getRegisteredCellInfo(telephonyManager);
			if (currentCellInfo != null
					&& (currentCellInfo instanceof CellInfoGsm || currentCellInfo instanceof CellInfoWcdma)) {
				if (currentCellInfo instanceof CellInfoGsm) {
					AppLog.log("CellIdentityGsm", "CellIdentityGsm " + ((CellInfoGsm) currentCellInfo).getCellIdentity().getCid() + " LAC" + ((CellInfoGsm) currentCellInfo).getCellIdentity().getLac());
					cellId = ((CellInfoGsm) currentCellInfo).getCellIdentity().getCid();
					lac = ((CellInfoGsm) currentCellInfo).getCellIdentity().getLac();
				} else if(currentCellInfo instanceof CellInfoWcdma){
					AppLog.log("CellIdentityGsm", "CellInfoWcdma " + ((CellInfoWcdma) currentCellInfo).getCellIdentity().getCid() + " LAC" + ((CellInfoWcdma) currentCellInfo).getCellIdentity().getLac());
					cellId = ((CellInfoWcdma) currentCellInfo).getCellIdentity().getCid();
					lac = ((CellInfoWcdma) currentCellInfo).getCellIdentity().getLac();
				}
			} else {
				GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
				AppLog.log("CellIdentityGsm", "CellIdentityGsm " + simType + " GSM" + loc);
				if (loc != null) {
					lac = loc.getLac();
					cellId = loc.getCid();
				}
			}
			// The 2G branch stores the full cell id without toCellId and never sets a PSC.
			if (lac != null && lac != 0 && lac != Integer.MAX_VALUE)
				networkParamHolder.setLac(lac);
			if (cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
				networkParamHolder.setCellId(cellId);
				CellIdCache.getInstance(context).saveCellId(cellId);
			}
		}

		return networkParamHolder;
	}

	/**
	 * this method returns the signal strength of the first neighbouring cell,
	 * or the signal strength of the registered cell if no neighbouring cell is known
	 * 
	 * @return rssi
	 */
	@SuppressLint("NewApi")
	public Integer getNeighbourRssi() {
		// Only the first neighbour entry is used, in whatever order the list comes. A null or
		// empty list falls back to getSignalStrength, which itself can return null.
		Integer rssiValue = null;
		List<NeighboringCellInfo> neighboursCellInfo = telephonyManager.getNeighboringCellInfo();
		if (neighboursCellInfo != null && (neighboursCellInfo.size() != 0))
			rssiValue = neighboursCellInfo.get(0).getRssi();
		else
			rssiValue = getSignalStrength();
		return rssiValue;
	}

	/**
	 * this method returns the signal strength of the camped cell
	 * 
	 * @return rssi
	 */
	@SuppressLint("NewApi")
	private Integer getSignalStrength() {
		Integer signalStrength = null;
		CellInfo currentCellInfo = NetworkCollector.getInstance(context).getRegisteredCellInfo(
				telephonyManager);
		// Only GSM and WCDMA registered cells produce a value; an LTE cell or no registered cell
		// returns null.
		if (currentCellInfo != null
				&& (currentCellInfo instanceof CellInfoWcdma || currentCellInfo instanceof CellInfoGsm)) {
			if (currentCellInfo instanceof CellInfoWcdma) {
				// Converts ASU to dBm as asu × 2 − 113. For example, asu 20 gives −73.
				signalStrength = ((CellInfoWcdma) currentCellInfo).getCellSignalStrength()
						.getAsuLevel() * 2 - 113;
			} else {
				signalStrength = (((CellInfoGsm) currentCellInfo).getCellSignalStrength().getAsuLevel() * 2) - 113;
			}
		}
		return signalStrength;
	}

	/**
	 * There are three cases. With auto-test on and no connection, telephony details are used. With
	 * auto-test on and a connection, the Wi-Fi-aware details are used. Otherwise telephony details
	 * are tried first, then the Wi-Fi-aware details, then the cell technology. A "NONE" result is
	 * replaced by the cell technology. A null Boolean fails on unboxing, and that exception is
	 * caught, so the method returns null.
	 */
	public String getApnName(Boolean isAutoTestStarted) {
		String apnName = null;
		try {
			if (isAutoTestStarted && !NetworkCollector.getInstance(context).isNetworkConnected()) {
				// Each getTelephonyNetworkDetails call queries again, so the value checked and the
				// value used come from separate calls.
				if (NetworkCollector.getInstance(context).getTelephonyNetworkDetails()[0] != null) {
					apnName = NetworkCollector.getInstance(context).getTelephonyNetworkDetails()[0];
					if ("NONE".equalsIgnoreCase(apnName))
						apnName = NetworkCollector.getInstance(context).getCellTechnology();
				}
			} else if (NetworkCollector.getInstance(context).isNetworkConnected() && isAutoTestStarted
					&& NetworkCollector.getInstance(context).getNetworkDetailsWithWifi()[0] != null) {
				apnName = NetworkCollector.getInstance(context).getNetworkDetailsWithWifi()[0];
				if ("NONE".equalsIgnoreCase(apnName))
					apnName = NetworkCollector.getInstance(context).getCellTechnology();
			} else {
				if (NetworkCollector.getInstance(context).getTelephonyNetworkDetails()[0] != null) {
					apnName = NetworkCollector.getInstance(context).getTelephonyNetworkDetails()[0];
					if ("NONE".equalsIgnoreCase(apnName)) {
						apnName = NetworkCollector.getInstance(context).getNetworkDetailsWithWifi()[0];
						if ("NONE".equalsIgnoreCase(apnName))
							apnName = NetworkCollector.getInstance(context).getCellTechnology();
					}
				}
			}
		} catch (Exception exception) {

		}
		// Any exception is swallowed. The result is then whatever apnName held at that moment,
		// possibly null.
		return apnName;
	}

	/**
	 * Follows the same three-case order as getApnName, with getNetworkTypeDetails taking the
	 * telephony role and getActiveNetworkDetails taking the Wi-Fi-aware role.
	 */
	public String getApnNameAlt(Boolean isAutoTestStarted) {
		String apnName = null;
		try {
			if (isAutoTestStarted && !NetworkCollector.getInstance(context).isNetworkConnected()) {
				if (NetworkCollector.getInstance(context).getNetworkTypeDetails()[0] != null) {
					apnName = NetworkCollector.getInstance(context).getNetworkTypeDetails()[0];
					if ("NONE".equalsIgnoreCase(apnName))
						apnName = NetworkCollector.getInstance(context).getCellTechnology();
				}
			} else if (NetworkCollector.getInstance(context).isNetworkConnected() && isAutoTestStarted
					&& NetworkCollector.getInstance(context).getActiveNetworkDetails()[0] != null) {
				apnName = NetworkCollector.getInstance(context).getActiveNetworkDetails()[0];
				if ("NONE".equalsIgnoreCase(apnName))
					apnName = NetworkCollector.getInstance(context).getCellTechnology();
			} else {
				if (NetworkCollector.getInstance(context).getNetworkTypeDetails()[0] != null) {
					apnName = NetworkCollector.getInstance(context).getNetworkTypeDetails()[0];
					if ("NONE".equalsIgnoreCase(apnName)) {
						apnName = NetworkCollector.getInstance(context).getActiveNetworkDetails()[0];
						if ("NONE".equalsIgnoreCase(apnName))
							apnName = NetworkCollector.getInstance(context).getCellTechnology();
					}
				}
			}
		} catch (Exception exception) {

		}
		return apnName;
	}

	/**
	 * The dual-SIM flag is read from the private "DualSim" preferences under "keyIsDualSim",
	 * defaulting to false, and is passed on as isMultiSim. Any exception is printed and null is
	 * returned.
	 */
	@SuppressWarnings("static-access")
	public SdkNetworkParamHolder getDefaultNetworkParam() {
		SdkNetworkParamHolder defaultData = null;
		try {
			String simType = NetworkCollector.getInstance(context).getPrimarySimType();
			SharedPreferences prefs = context.getSharedPreferences("DualSim", context.MODE_PRIVATE);
			boolean isDualsim = prefs.getBoolean("keyIsDualSim", false);
			defaultData = getNetworkParams(simType, isDualsim);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultData;
	}

	// keeps the last four hex digits (low 16 bits) of the cell id
	private Integer toCellId(Integer cellId) {
		Integer finalCellId = null;
		if (cellId != null ) {
			// Negative ids are printed in two's complement, so -1 becomes "ffffffff" and then
			// 65535. Short hex strings are kept whole, so 0x1F stays 31.
			String valueHex = Integer.toHexString(cellId);
			finalCellId = Integer.parseInt(valueHex.substring(Math.max(0, valueHex.length() - 4),
					valueHex.length()), 16);
		}
		return finalCellId;
	}

	/**
	 * Because isMultiSim is also passed as getNetworkParam's auto-test flag, single-SIM devices
	 * never take its APN or subscription paths. Multi-SIM devices below API 22 do take them.
	 */
	@SuppressWarnings("static-access")
	public SdkNetworkParamHolder getNetworkParams(String simType, boolean isMultiSim){
		SdkNetworkParamHolder finalResult = null;
		SdkNetworkParamHolder networkParamHolder = new SdkNetworkParamHolder();
		if(!isMultiSim){
			finalResult = getNetworkParam(simType, isMultiSim);
		} else {
			int currSdk = android.os.Build.VERSION.SDK_INT;
			if(currSdk >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
				// fillSubIdParams returns null only when there is no default data subscription id.
				// Otherwise it returns a holder, even if the reflected calls failed.
				networkParamHolder = fillSubIdParams(networkParamHolder, simType);
				if (networkParamHolder != null) {
					networkParamHolder.setNetworkType(simType);
					finalResult = networkParamHolder;
				} else {
					// Both the fallback and the subscription path end with the network type set to
					// simType.
					finalResult = getNetworkParam(simType, isMultiSim);
					finalResult.setNetworkType(simType);
				}
			} else {
				finalResult = getNetworkParam(simType, isMultiSim);
			}
		}
		return finalResult;
	}

	@SuppressWarnings("static-access")
	private SdkNetworkParamHolder fillSubIdParams(SdkNetworkParamHolder networkParamHolder, String simType) {
		Integer mcc = null;
		Integer mnc = null;
		String operatorName = null;
		// With no subscription id, null is returned, so that getNetworkParams falls back to
		// getNetworkParam.
		Integer subId = getDefaultDataSubId();
		if(subId != null) {
			mcc = getMccForSubscription(subId);
			mnc = getMncForSubscription(subId);
			operatorName = getOperatorNameForSubscription(subId);
			networkParamHolder = fillCellLocationBySubId(subId, networkParamHolder, simType);

			if (mcc != null)
				networkParamHolder.setMcc(mcc);
			if (mnc != null)
				networkParamHolder.setMnc(mnc);
			if (operatorName != null)
				networkParamHolder.setOperatorName(operatorName);
		} else {
			networkParamHolder = null;
		}
		return networkParamHolder;
	}

	/**
	 * Public. A non-null result is the id that fillSubIdParams passes to each per-subscription
	 * reflected call.
	 */
	@SuppressWarnings("static-access")
	public Integer getDefaultDataSubId() {
		Integer subscriptionId = null;
		try {
			// The hidden static method is reached through reflection and invoked with a null
			// receiver. Any failure returns null, and fillSubIdParams then returns null too.
			Class<?> SmClass = Class.forName("android.telephony.SubscriptionManager");
			Method method_getDefaultDataSubId = SmClass.getMethod("getDefaultDataSubId");
			subscriptionId = (int) ((java.lang.Integer) method_getDefaultDataSubId.invoke(null));
		} catch (Exception e) {
		}
		return subscriptionId;
	}

	// getNetworkOperatorForSubscription(int)
	private Integer getMccForSubscription(Integer subscriptionId) {
		// Takes the first three characters of the subscription's numeric operator string, so
		// "12345" gives 123. A null string leaves the result null. Failures such as a missing
		// method or a non-numeric string are printed and also yield null.
		Integer mcc = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			// getMethod finds only public methods; when none exists, the exception is caught and
			// null is returned.
			Method m = c.getMethod("getNetworkOperatorForSubscription", int.class);
			m.setAccessible(true);
			String operatorNumeric = (String) m.invoke(tm, subscriptionId);

			if (operatorNumeric != null) {
				mcc = Integer.valueOf(operatorNumeric.substring(0, 3));
			}
			Log.d(TAG, "getDefaultDataSubId =" + subscriptionId + " mcc = " + mcc);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mcc;
	}

	private Integer getMncForSubscription(Integer subscriptionId) {
		// Makes the same reflected call again and keeps everything after index 3. "12345" gives
		// 45, and "123045" also gives 45 because Integer.valueOf drops the leading zero.
		Integer mnc = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			Method m = c.getMethod("getNetworkOperatorForSubscription", int.class);
			m.setAccessible(true);
			String operatorNumeric = (String) m.invoke(tm, subscriptionId);

			if (operatorNumeric != null) {
				mnc = Integer.valueOf(operatorNumeric.substring(3,
						operatorNumeric.length()));
			}
			Log.d(TAG, "getDefaultDataSubId =" + subscriptionId + " mnc = " + mnc);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mnc;
	}

	/**
	 * Calls the int-parameter overload of getNetworkOperatorName through reflection. Any failure
	 * prints the exception and returns null.
	 */
	private String getOperatorNameForSubscription(Integer subId) {
		String operatorName = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			Method m = c.getMethod("getNetworkOperatorName", int.class);
			m.setAccessible(true);
			operatorName = (String) m.invoke(tm, subId);
			Log.d(TAG, "Opearator Name Data =" + operatorName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return operatorName;
	}

	/**
	 * Reads the subscription's cell location through reflection and casts it to GsmCellLocation.
	 * Any exception, including a null location failing at getLac or a failed cast, is caught and
	 * falls back to fillCellLocation with the same holder.
	 */
	private SdkNetworkParamHolder fillCellLocationBySubId(Integer subId, SdkNetworkParamHolder networkParamHolder, String simtype){
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			Method m = c.getMethod("getCellLocationBySubId", int.class);
			m.setAccessible(true);
			GsmCellLocation cellInfoLte = (GsmCellLocation) m.invoke(tm, subId);

			Integer lac = cellInfoLte.getLac();
			Integer psc = null;
			Integer cellId = null;

			// A PSC of -1 triggers a search of all registered cells for one whose area code equals
			// this LAC.
			if (cellInfoLte.getPsc() != -1)
				psc = cellInfoLte.getPsc();
			else {
				psc = getPscForLac(lac);
			}
			// A cid of -1 or Integer.MAX_VALUE leaves cellId null, so the holder's cell id is set
			// to null rather than left untouched.
			if (cellInfoLte.getCid() != -1 && cellInfoLte.getCid() != Integer.MAX_VALUE)
				cellId = cellInfoLte.getCid();

			// The cache receives the full id before toCellId shortens it to its low 16 bits.
			CellIdCache.getInstance(context).saveCellId(cellId);
			cellId = toCellId(cellId);
			networkParamHolder.setCellId(cellId);

			// For LTE the LAC is stored as TAC and the PSC as PCI. Unlike getCellParams, none of
			// these values are filtered for 0 or -1.
			if (simtype != null && simtype.equalsIgnoreCase("LTE")) {
				networkParamHolder.setTac(lac);
				networkParamHolder.setPci(psc);
				networkParamHolder.setIsCellInfoLte(true);
			} else {
				networkParamHolder.setLac(lac);
				networkParamHolder.setPsc(psc);
				networkParamHolder.setIsCellInfoLte(false);

			}
			Log.d(TAG, "cellLocation Data PCI=" + psc + " CellId=" + cellId + " TAC=" + lac);
		} catch (Exception ex) {
			ex.printStackTrace();

			networkParamHolder = fillCellLocation(networkParamHolder, simtype);
		}
		return networkParamHolder;
	}

	/**
	 * Reads the default cell location through a reflected no-argument getCellLocation. A null
	 * location still writes null cell id, area code and PSC into the holder. Exceptions are
	 * printed and the holder is returned as it stands.
	 */
	private SdkNetworkParamHolder fillCellLocation(SdkNetworkParamHolder networkParamHolder, String simtype){
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			Method m = c.getMethod("getCellLocation");
			m.setAccessible(true);
			GsmCellLocation cellInfoLte = (GsmCellLocation) m.invoke(tm);
			Integer lac = null;
			Integer psc = null;
			Integer cellId = null;
			if (cellInfoLte != null) {
				lac = cellInfoLte.getLac();
				if (cellInfoLte.getPsc() != -1)
					psc = cellInfoLte.getPsc();
				else {
					psc = getPscForLac(lac);
				}
				if (cellInfoLte.getCid() != -1 && cellInfoLte.getCid()!= Integer.MAX_VALUE)
					cellId = cellInfoLte.getCid();
			}
			CellIdCache.getInstance(context).saveCellId(cellId);
			cellId = toCellId(cellId);
			networkParamHolder.setCellId(cellId);

			if (simtype != null && simtype.equalsIgnoreCase("LTE")) {
				networkParamHolder.setTac(lac);
				networkParamHolder.setPci(psc);
				networkParamHolder.setIsCellInfoLte(true);
			} else {
				networkParamHolder.setLac(lac);
				networkParamHolder.setPsc(psc);
				networkParamHolder.setIsCellInfoLte(false);

			}
			Log.d(TAG, "cellLocation Data PCI=" + psc + " CellId=" + cellId + " TAC=" + lac);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return networkParamHolder;
	}

	@SuppressWarnings("static-access")
	@SuppressLint("NewApi")
	private Integer getPscForLac(Integer lac){
		Integer psc = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {

			@SuppressWarnings("rawtypes")
			Class c = Class.forName(TelephonyManager.class.getName());
			Method m = c.getMethod("getAllCellInfo");
			m.setAccessible(true);
			List<CellInfo> allcellinfo = (List<CellInfo>) m.invoke(tm);
			if (allcellinfo != null) {

				for (int i = 0; i < allcellinfo.size(); i++) {
					CellInfo cellInfo = allcellinfo.get(i);
					if (cellInfo.isRegistered()) {
						if (cellInfo != null && cellInfo instanceof CellInfoLte) {
							int CellId = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
							int Lac = ((CellInfoLte) cellInfo).getCellIdentity().getTac();
							int pci = ((CellInfoLte) cellInfo).getCellIdentity().getPci();
							Log.d(TAG, "CellInfoLte CellId = " + CellId + " LAC = " + Lac + "psc "
									+ pci);
							if (lac != null && Lac == lac)
								psc = pci;
						} else if (cellInfo != null && cellInfo instanceof CellInfoWcdma) {
							int CellId = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid();
							int Lac = ((CellInfoWcdma) cellInfo).getCellIdentity().getLac();
							int pci = ((CellInfoWcdma) cellInfo).getCellIdentity().getPsc();
							Log.d(TAG, "WCDMA CellId = " + CellId + " LAC = " + Lac + "psc "
									+ pci);
							if (lac != null && Lac == lac)
								psc = pci;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return psc;
	}

}
