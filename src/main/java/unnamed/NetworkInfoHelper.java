/*
 * Wraps Android telephony, Wi-Fi, connectivity and location services behind one shared instance
 * that reports the current network state as strings, ints and booleans. getInstance must run
 * before any other call, since it stores the static context that the constructor and most methods
 * read. The three system managers are fetched once, on first construction, while several methods
 * query the stored context again on each call. The network-type methods share one table from
 * TelephonyManager network-type codes to a {generation, technology} string pair; they differ in
 * where the code comes from and whether a Wi-Fi connection overrides it. The cell, band and SIM
 * methods build on getRegisteredCellInfo, getNetworkTypeDetails and the separate SIM provider
 * classes, and in most paths fall back to 0, "-", "NONE" or "" rather than throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class NetworkInfoHelper {

	private static final String tag = NetworkInfoHelper.class.getSimpleName();

	private static NetworkInfoHelper instance = null;

	/**
	 * Replaced by every getInstance call, so methods that query it directly see the latest
	 * context, while the manager fields below keep services from the context given on first
	 * construction.
	 */
	private static Context appContext;

	/**
	 * Wi-Fi channel centre frequencies in MHz. getWifiBand looks up the connected access point's
	 * frequency here, so a frequency absent from both lists yields an empty band.
	 */
	private static final ArrayList<Integer> channels24GHz = new ArrayList<Integer>(Arrays.asList(2412, 2417, 2422,
			2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));

	private static final ArrayList<Integer> channels5GHz = new ArrayList<Integer>(Arrays.asList(5180, 5200, 5220,
			5240, 5260, 5280, 5300, 5320, 5500, 5520, 5540, 5560, 5580, 5600, 5620, 5640, 5660, 5680, 5700, 5745,
			5765, 5785, 5805, 5825));

	private TelephonyManager telephonyManager = null;

	private WifiManager wifiManager = null;

	private ConnectivityManager connectivityManager;

	boolean enabled = false;

	/**
	 * Private, so instances come only from getInstance, which sets appContext before calling this;
	 * every manager lookup below depends on that context being set first.
	 */
	private NetworkInfoHelper() {
		this.telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		this.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
		this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkInfoHelper getInstance(Context context) {
		// Assigned before the null check so the first construction can read it; later calls swap
		// the context but return the existing instance with its original managers.
		appContext = context;
		if (instance == null)
			instance = new NetworkInfoHelper();

		return instance;
	}

	public String getOperatorName() {
		return telephonyManager.getNetworkOperatorName();
	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// With no active network the NetworkInfo is null, which is reported as not connected.
		return info != null && info.isConnected();
	}

	@SuppressLint("NewApi")
	public CellInfo getRegisteredCellInfo() {
		CellInfo cellInfo = null;
		List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();

		if (cellInfos != null) {
			for (CellInfo ci : cellInfos) {
				if (ci.isRegistered()) {
					cellInfo = ci;
					break;
				}
			}
		}

		return cellInfo;

	}

	@SuppressLint("NewApi")
	public int getCellId() {
		// Stays 0 when the phone is not GSM-type, when no location source is available, or when
		// the LTE branch finds a registered cell that is not LTE.
		int cgi = 0;
		// Index 0 is the generation label. It is "WiFi" whenever Wi-Fi is connected, which sends
		// the lookup to the GsmCellLocation branch even on an LTE network.
		String networkType = getNetworkTypeDetails()[0];
		if (this.telephonyManager == null || telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
		} else {
			// Read before branching so each fallback can use it; it may be null, and each use
			// checks for that.
			GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
			if ("LTE".equalsIgnoreCase(networkType)) {
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					CellInfo info = getRegisteredCellInfo();
					// A registered non-LTE cell skips the legacy fallback below and leaves 0; only
					// a null result falls back to the GsmCellLocation cid.
					if (info != null) {
						if (info instanceof CellInfoLte) {
							CellInfoLte cellInfoLte = ((CellInfoLte) info);
							if (cellInfoLte != null) {
								cgi = cellInfoLte.getCellIdentity().getCi();
							}
						}
					} else if (cellLocation != null) {
						cgi = cellLocation.getCid();
					}
				} else if (cellLocation != null) {
					cgi = cellLocation.getCid();
				}
			} else {
				if (cellLocation != null) {
					cgi = cellLocation.getCid();
				}
			}
		}
		return cgi;
	}

	@SuppressLint("NewApi")
	public int getWcdmaPsc() {
		// Only a registered WCDMA cell yields a scrambling code; a registered cell of any other
		// type, or none, gives 0.
		CellInfo info = getRegisteredCellInfo();
		if (info != null) {
			if (info instanceof CellInfoWcdma) {
				return ((CellInfoWcdma) info).getCellIdentity().getPsc();

			}
		}

		return 0;

	}

	public String getConnectionType() {
		String type = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		// A network that is still connecting counts as connected here; an active network that is
		// neither Wi-Fi nor mobile leaves the empty string.
		if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {

			int netType = activeNetInfo.getType();

			if (netType == ConnectivityManager.TYPE_WIFI) {
				type = "WiFi";
			} else if (netType == ConnectivityManager.TYPE_MOBILE) {
				type = "Mobile";
			}
		} else {
			type = "Not Connected";
		}

		return type;

	}

	public boolean isGpsEnabled() {
		boolean enabled = false;

		// Reports whether the GPS provider is switched on, not whether a position fix exists.
		LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

		// getting GPS status
		enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		return enabled;
	}

	public String getNetworkTypeName() {

		// Index 1 of the pair is the technology name, for example "HSPA+" or "WiFi".
		return getNetworkTypeDetails()[1];
	}

	/**
	 * Returns {generation, technology}. A connected Wi-Fi network takes priority. Otherwise
	 * TelephonyManager's current network code picks the pair: NETWORK_TYPE_HSPAP gives {"3G",
	 * "HSPA+"}, and unlisted codes give {"NONE", "NONE"}.
	 */
	public String[] getNetworkTypeDetails() {
		String genName = "NONE";
		String typeName = "NONE";

		// check if wifi
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (nInfo.isConnected()) {
			typeName = "WiFi";
			genName = "WiFi";
		} else {
			try {
				switch (this.telephonyManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					typeName = "NONE";
					genName = "NONE";
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					typeName = "GPRS";
					genName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					typeName = "EDGE";
					genName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					typeName = "UMTS";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					typeName = "HSDPA";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					typeName = "HSUPA";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					typeName = "HSPA";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					typeName = "CDMA";
					genName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					typeName = "EVDO rev. 0";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					typeName = "EVDO rev. A";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					typeName = "EVDO rev. B";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					typeName = "1xRTT";
					genName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					typeName = "LTE";
					genName = "LTE";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					typeName = "HSPA+";
					genName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_IDEN:
					typeName = "iDen";
					genName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					typeName = "eHRPD";
					genName = "3G";
					break;
				default:
					typeName = "NONE";
					genName = "NONE";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The only call that can throw comes before any assignment, so typeName is still
				// "NONE" and the result is {"NONE", "NONE"}.
				genName = "NONE";

			}

		}

		return new String[] { genName, typeName };
	}

	/**
	 * Uses the same code-to-label table as getNetworkTypeDetails but has no Wi-Fi check and no
	 * exception handling, so it reports the mobile technology even while Wi-Fi is connected.
	 * NETWORK_TYPE_UNKNOWN yields "None", while unlisted codes keep the initial "NONE".
	 */
	public String[] getCellNetworkTypeDetails() {
		String genName = "NONE";
		String typeName = "NONE";

		switch (this.telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			typeName = "None";
			genName = "None";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			typeName = "GPRS";
			genName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			typeName = "EDGE";
			genName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			typeName = "UMTS";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			typeName = "HSDPA";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			typeName = "HSUPA";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			typeName = "HSPA";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			typeName = "CDMA";
			genName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			typeName = "EVDO rev. 0";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			typeName = "EVDO rev. A";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			typeName = "EVDO rev. B";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			typeName = "1xRTT";
			genName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			typeName = "LTE";
			genName = "LTE";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			typeName = "HSPA+";
			genName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			typeName = "iDen";
			genName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			typeName = "eHRPD";
			genName = "3G";
			break;
		default:
			break;
		}

		return new String[] { genName, typeName };
	}

	/**
	 * Maps the subtype of whichever network is active, against the TelephonyManager network-type
	 * constants, so the pair follows the network that is carrying traffic; with no active network
	 * both entries stay "NONE".
	 */
	public String[] getActiveNetworkTypeDetails() {
		String genName = "NONE";
		String typeName = "NONE";

		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		if (activeNetInfo != null) {

			try {
				switch (activeNetInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					typeName = "NONE";
					genName = "NONE";

					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					typeName = "GPRS";
					genName = "2G";

					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					typeName = "EDGE";
					genName = "2G";

					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					typeName = "UMTS";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					typeName = "HSDPA";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					typeName = "HSUPA";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					typeName = "HSPA";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					typeName = "CDMA";
					genName = "2G";

					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					typeName = "EVDO rev. 0";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					typeName = "EVDO rev. A";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					typeName = "EVDO rev. B";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					typeName = "1xRTT";
					genName = "2G";

					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					typeName = "LTE";
					genName = "LTE";

					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					typeName = "HSPA+";
					genName = "3G";

					break;
				case TelephonyManager.NETWORK_TYPE_IDEN:
					typeName = "iDen";
					genName = "2G";

					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					typeName = "eHRPD";
					genName = "3G";

					break;
				default:
					typeName = "NONE";
					genName = "NONE";

					break;
				}
			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		return new String[] { genName, typeName };
	}

	/**
	 * Combines both sources. A connected Wi-Fi network yields {"WiFi", "WiFi"}; otherwise the
	 * active network's subtype is mapped as in getActiveNetworkTypeDetails, and a null active
	 * network gives {"NONE", "NONE"}.
	 */
	public String[] getNetworkTypeDetailsWithWifi() {
		String genName = "NONE";
		String typeName = "NONE";

		// check if wifi
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (mWifi.isConnected()) {
			typeName = "WiFi";
			genName = "WiFi";
		} else {

			try {

				if (activeNetInfo != null) {
					switch (activeNetInfo.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_UNKNOWN:
						typeName = "NONE";
						genName = "NONE";

						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						typeName = "GPRS";
						genName = "2G";

						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						typeName = "EDGE";
						genName = "2G";

						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
						typeName = "UMTS";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						typeName = "HSDPA";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_HSUPA:
						typeName = "HSUPA";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_HSPA:
						typeName = "HSPA";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_CDMA:
						typeName = "CDMA";
						genName = "2G";

						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						typeName = "EVDO rev. 0";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						typeName = "EVDO rev. A";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						typeName = "EVDO rev. B";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_1xRTT:
						typeName = "1xRTT";
						genName = "2G";

						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						typeName = "LTE";
						genName = "LTE";

						break;
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						typeName = "HSPA+";
						genName = "3G";

						break;
					case TelephonyManager.NETWORK_TYPE_IDEN:
						typeName = "iDen";
						genName = "2G";

						break;
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						typeName = "eHRPD";
						genName = "3G";

						break;
					default:
						typeName = "NONE";
						genName = "NONE";

						break;
					}
				} else {
					typeName = "NONE";
					genName = "NONE";

				}

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		return new String[] { genName, typeName };
	}

	public boolean isNetworkConnectedWifi(Context context) {
		// Uses the context passed in rather than the stored appContext.
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return networkInfo.isConnected();
	}

	public String getUnavailableValue() {
		return null;
	}

	public boolean hasMultipleCells() {
		boolean hasMultipleCells = false;

		ActiveNetworkProvider collector = new ActiveNetworkProvider(appContext);
		List<?> cellInfos = collector.getCellInfos();

		// Any count other than one counts as multiple, so an empty list also returns true.
		if (cellInfos.size() != 1) {
			hasMultipleCells = true;
		}

		return hasMultipleCells;

	}

	/**
	 * True only when the provider reports a dual-SIM device and both slots are ready. A null
	 * provider or any exception leaves false, so the boxed result is never null.
	 */
	public Boolean isDualSimActive() {
		boolean isDualSimActive = false;
		try {

			SimStateChecker simManager = SimStateChecker.getInstance(appContext);
			Log.d("Dual", "getDualSimStatus");

			if (simManager != null) {
				boolean sim1 = simManager.isSim1Ready();
				boolean sim2 = simManager.isSim2Ready();
				boolean simStatus = simManager.isDualSim();

				if (simStatus) {
					if (sim1 && sim2) {
						isDualSimActive = true;
					}
				}

				Log.d("Dual", "isDualSIM " + simStatus + " isSIM1Ready  " + sim1 + " isSIM2Ready " + sim2);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isDualSimActive;
	}

	/**
	 * Picks a band label from the second-to-last hex digit of the cell id, and the last two digits
	 * "01" also map to "2300". Example: 6689 is 0x1a21, whose last two digits are '2' and '1',
	 * giving "1800". Ids below 5 return "-" at once. Ids from 5 to 15 have a single hex digit, so
	 * reading the second-last index throws, the exception is caught, and "-" is returned.
	 * Second-last digits 6 to 9 or a to f also give "-".
	 */
	public static String getBandFromCgi(int cgi) {
		String band = "-";
		if (cgi >= 5) {

			try {
				String hexCGI = Integer.toHexString(cgi);
				Log.d("band", "hexCGI : " + hexCGI);
				char charArray[] = hexCGI.toCharArray();

				String lastChar = charArray[charArray.length - 1] + "";
				String secondLastChar = charArray[charArray.length - 2] + "";
				int lastDigit = Character.getNumericValue(lastChar.charAt(0));
				int secondLastDigit = Character.getNumericValue(secondLastChar.charAt(0));

				if (secondLastDigit == 0 && lastDigit == 1) {
					band = "2300";
				} else if (secondLastDigit == 1) {
					band = "2300";
				} else if (secondLastDigit == 2) {
					band = "1800";
				} else if (secondLastDigit == 3) {
					band = "850";
				} else if (secondLastDigit == 4) {
					band = "700";
				} else if (secondLastDigit == 5) {
					band = "2100";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return band;
	}

	public String getWifiBand() {

		// For example, 2437 MHz is in the 2.4 GHz list and yields "2.4"; the 0 returned when the
		// access point is not found yields "".
		int frequency = getWifiFrequency();
		if (channels24GHz.indexOf(frequency) != -1)
			return "2.4";
		else if (channels5GHz.indexOf(frequency) != -1)
			return "5";
		else
			return "";
	}

	public int getWifiFrequency() {

		int frequency = 0;

		if (this.wifiManager != null) {

			// The scan is only requested. getScanResults right after it returns the results
			// already held, so the frequency comes from the latest completed scan, and the
			// connected BSSID may be missing from that list.
			this.wifiManager.startScan();
			List<ScanResult> scanResultList = this.wifiManager.getScanResults();

			String connectedBssid = getConnectedBssid(appContext, wifiManager);

			if (connectedBssid != null) {

				String currentBssid = connectedBssid.replace("\"", "");

				// Matches the BSSID case-insensitively; the first matching result supplies the
				// frequency, otherwise it stays 0.
				for (ScanResult result : scanResultList) {
					if (currentBssid.equalsIgnoreCase(result.BSSID)) {
						frequency = result.frequency;
						break;
					}
				}

			}

		}

		return frequency;

	}

	/**
	 * Returns the connected access point's BSSID with quote characters removed, or null when Wi-Fi
	 * is not connected, the connection info is missing, or its BSSID is empty.
	 */
	private String getConnectedBssid(Context context, WifiManager wifiManager) {

		String connectedBssid = null;

		if (connectivityManager != null) {
			NetworkInfo myNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (myNetworkInfo.isConnected() == true) {
				final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
				if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getBSSID())) {
					String bssid = connectionInfo.getBSSID();
					connectedBssid = bssid.replace("\"", "");
				}

			}

		}

		return connectedBssid;

	}

	public boolean isRoaming() {
		boolean isRoaming = false;
		// Without a TelephonyManager the device is reported as not roaming.
		if (telephonyManager != null) {
			isRoaming = telephonyManager.isNetworkRoaming();
		}
		return isRoaming;
	}

	/**
	 * Classifies only the registered cell's type: LTE, WCDMA as 3G and GSM as 2G. Other types, or
	 * no registered cell, give "NONE". The getInstance call returns this same shared instance but
	 * also stores its context again.
	 */
	public String getCellGeneration() {

		String generation = "NONE";
		NetworkInfoHelper helper = NetworkInfoHelper.getInstance(appContext);
		CellInfo info = helper.getRegisteredCellInfo();
		if (info != null) {
			if (info instanceof CellInfoLte) {
				generation = "LTE";
			} else if (info instanceof CellInfoWcdma) {
				generation = "3G";
			} else if (info instanceof CellInfoGsm) {
				generation = "2G";
			}

		}

		return generation;

	}

	public String getSimInfoPrimary() {
		// Dual-SIM status is read outside the try, so an exception there reaches the caller; only
		// the operator lookup falls back to "NONE" on null or exception.
		boolean isDual = NetworkParamProvider.getInstance(appContext).isDualSim();
		String simOp = "NONE";
		try {
			simOp = NetworkParamProvider.getInstance(appContext).getPrimarySimOperator(isDual);
			if (simOp == null) {
				simOp = "NONE";
			}
		} catch (Exception e) {
			simOp = "NONE";
		}

		return simOp;

	}

	public String getSimInfoSecondary() {
		// Mirrors getSimInfoPrimary but uses the secondary operator lookup, so its isDualSim call
		// can likewise throw past the try.
		boolean isDual = NetworkParamProvider.getInstance(appContext).isDualSim();
		String simOp = "NONE";
		try {
			simOp = NetworkParamProvider.getInstance(appContext).getSecondarySimOperator(isDual);
			if (simOp == null) {
				simOp = "NONE";
			}
		} catch (Exception e) {
			simOp = "NONE";
		}

		return simOp;

	}

	public String getSimInfo() {

		// Delegates to the secondary SIM lookup, which already turns a null operator into "NONE";
		// the try here catches an exception from that lookup's isDualSim call.
		String simOp = "NONE";
		try {
			simOp = getSimInfoSecondary();
			if (simOp == null) {
				simOp = "NONE";
			}
		} catch (Exception e) {
			simOp = "NONE";
		}
		return simOp;

	}

	/**
	 * Returns the first matching address, in interface and address enumeration order, from an
	 * interface whose text before the first "]" contains "rmnet" and a "0" or "4". Loopback
	 * addresses are skipped. With useIPv4 the first IPv4 address wins; otherwise the first
	 * qualifying IPv6 address does. Any exception, or no match, yields null.
	 */
	public String getIpAddress(boolean useIPv4) {

		String IpAddress = null;
		try {
			List<NetworkInterface> IFaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface NIFace : IFaces) {
				List<InetAddress> Addrs = Collections.list(NIFace.getInetAddresses());
				for (InetAddress IAddress : Addrs) {

					// Recomputed for each address although it depends only on the interface; the
					// digit checks look anywhere in this text, not only at the end of the name.
					String nInterface = NIFace.toString().split("]")[0];
					if (!IAddress.isLoopbackAddress() && nInterface != null && nInterface.contains("rmnet")
							&& (nInterface.contains("0") || nInterface.contains("4"))) {

						// Upper-cased before testing, so any IPv6 address returned uses capital
						// hex letters.
						String sAddr = IAddress.getHostAddress().toUpperCase();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
						if (useIPv4) {
							if (isIPv4) {
								if (sAddr != null && !sAddr.isEmpty()) {
									IpAddress = sAddr;
								}
								return IpAddress;

							}
						} else {
							int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
							boolean isIPv6Address;
							if (delim < 0) {
								isIPv6Address = InetAddressUtils.isIPv6Address(sAddr);
							} else {
								isIPv6Address = InetAddressUtils.isIPv6Address(sAddr.substring(0, delim));
								sAddr = sAddr.substring(0, delim);
							}

							// Counting colons rejects compressed IPv6 forms: 2001:DB8:0:0:0:0:0:1
							// has seven colons and passes, while FE80::1 has two and is skipped.
							int count = 0;
							for (int i = 0; i < sAddr.length(); i++) {
								if (sAddr.charAt(i) == ':') {
									count++;
								}

							}

							if (isIPv6Address && count > 5) {
								if (sAddr != null && !sAddr.isEmpty()) {
									IpAddress = sAddr;
								}

								return IpAddress;

							}
						}

					}
				}
			}

		} catch (Exception ex) {

		}
		return IpAddress;

	}

	public String getSimInfoTertiary() {
		// Same pattern as the primary and secondary lookups, using the fallback operator query;
		// null or an exception from that query gives "NONE".
		boolean isDual = NetworkParamProvider.getInstance(appContext).isDualSim();
		String simOp = "NONE";
		try {
			simOp = NetworkParamProvider.getInstance(appContext).getFallbackSimOperator(isDual);
			if (simOp == null) {
				simOp = "NONE";
			}
		} catch (Exception e) {
			simOp = "NONE";
		}

		return simOp;

	}

}
