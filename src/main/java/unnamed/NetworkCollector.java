/*
 * Gathers a snapshot of the phone's radio, Wi-Fi, battery, SIM and location state into a
 * NetworkParams object, and offers the lookups that snapshot is built from. One shared instance is
 * built from the first Context given to getInstance. Its constructor registers a
 * PhoneStateListener on the main looper, whose callbacks keep the latest GSM, UMTS and LTE signal
 * readings in fields. captureNetworkParams reads those fields along with telephony, connectivity,
 * battery and SharedPreferences values, calls helpers such as getCellId, isDualSimOperatorMismatch
 * and getWifiBand, and finishes with location and passive latency and reliability values. Several
 * network-detail methods map a numeric network type to a {generation, name} pair; they differ in
 * where the number comes from and whether Wi-Fi is checked first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import com.welvador.netvelocitylite.beans.NetworkParams;
import com.welvador.passivesdk.holders.ActiveNetworkDualSim;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.http.conn.util.InetAddressUtils;

public class NetworkCollector{
	/**
	 * Log tag for the constructor's and getTelephonyNetworkDetails' network-type messages.
	 */
	static final  String TAG = NetworkCollector.class.getSimpleName();
	/**
	 * Created once by getInstance and then reused, so the Context from the first call stays in use
	 * for the life of the process.
	 */
	private static NetworkCollector instance = null;
	
	/**
	 * Index i holds the centre frequency in MHz of 2.4 GHz channel i + 1 (2412 is channel 1, 2484
	 * is channel 14). A frequency of 0, as for an unknown access point, matches no entry.
	 */
	private static final ArrayList<Integer> CHANNELS_2_4_GHZ = new ArrayList<Integer>(Arrays.asList(2412,2417,2422,2427,2432,2437,2442,2447,2452,2457,2462,2467,2472,2484));
	/**
	 * Centre frequencies in MHz of the 5 GHz channels. Callers only test membership, so a value
	 * counts as 5 GHz only on an exact match: 5180 matches, 5190 does not.
	 */
	private static final ArrayList<Integer> CHANNELS_5_GHZ = new ArrayList<Integer>(Arrays.asList(5180,5200,5220,5240,5260,5280,5300,5320,5500,5520,5540,5560,5580,5600,5620,5640,5660,5680,5700,5745,5765,5785,5805,5825));
	/**
	 * The signal fields below are written by the PhoneStateListener callbacks on the main thread
	 * and read by captureNetworkParams. Each update method stores a reading only when it falls
	 * inside that field's range, so an out-of-range reading leaves the last good value in place.
	 */
	int evdoEcio;
	int gsmSignalStrength;
	int gsmBitErrorRate;
	int umtsSignalStrength;
	int umtsBitErrorRate;
	int lteSignalStrength;
	int lteRsrp;
	int lteRsrq;
	/**
	 * A boxed Double, so it stays null until updateLteSignal first stores a value in range, and
	 * captureNetworkParams can then pass null to setSnr.
	 */
	Double lteSnr;
	Context context;
	/**
	 * Replaced with a new object at the start of every captureNetworkParams call; hasAddress reads
	 * whichever object is current.
	 */
	NetworkParams networkParams;
	/**
	 * Holds the generation from getTelephonyNetworkDetails at construction only.
	 * captureNetworkParams and getCellId use their own values of the same name.
	 */
	String networkType;

	private TelephonyManager telephonyManager = null;
	WifiManager wifiManager;
	ConnectivityManager connectivityManager;
	
	/**
	 * Lazily creates the shared instance on first use. Every later call returns that instance and
	 * ignores its argument.
	 */
	public static NetworkCollector getInstance(Context context) {
		if(instance == null) {
			instance = new NetworkCollector(context);
		}
		return instance;
	}
	
	private NetworkCollector(Context context) {
		// telephonyManager and context must be assigned before the next call, because
		// getTelephonyNetworkDetails reads both.
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.context = context;
		networkType = getTelephonyNetworkDetails()[0];
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The update methods follow the radio through this listener, started on the main thread
		// whichever thread first asks for the collector.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				telephonyManager.listen(new PhoneStateListener() {
					@Override
					public void onSignalStrengthsChanged(SignalStrength signalStrength) {
						updateGsmSignal(signalStrength);
						updateUmtsSignal(signalStrength);
						try {
							// Releases before Android 10 list the LTE values in the text form;
							// later ones do not parse, and the LTE fields keep their values.
							updateLteSignal(signalStrength.toString().split(" "));
						} catch (NumberFormatException e) {
						}
					}
				}, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			}
		});
	}

	// True when the last capture has a location fix, from which an address can be shown.
	public boolean hasAddress() {
		return networkParams != null && networkParams.getLatitude() != null && networkParams.getLongitude() != null;
	}

	public boolean isRoaming() {
		return telephonyManager.isNetworkRoaming();
	}


    /**
     * Returns true when the given APN name and operator name do not line up with a SIM reported by
     * ActiveNetworkProvider. Entry 0 of the active-network list fills the SIM 1 values, and each
     * later entry overwrites the SIM 2 values, so with three entries the last one wins. APN names
     * are read from SimInfoProvider only when it reports multi-SIM.
     */
    public boolean isDualSimOperatorMismatch(String operatorName, String operatorApnName) {
        boolean retValue = false;
        String sim1ApnName = "";
        String sim2ApnName = "";
        String sim1Operator = "";
        String sim2Operator = "";
        List<ActiveNetworkDualSim> activeNetworkDualSims = new ActiveNetworkProvider(context).getActiveNetworks();
        SimInfoProvider simInfoProvider = new SimInfoProvider(context);
        // The comparison runs only when the active network count is not exactly 1. With exactly
        // one active network, or none known, the result is false.
        if (activeNetworkDualSims != null && activeNetworkDualSims.size() != 1) {
            for (int i = 0; i < activeNetworkDualSims.size(); i++) {
                ActiveNetworkDualSim activeNetworkDualSim = activeNetworkDualSims.get(i);
                if (i == 0) {
                    sim1Operator = activeNetworkDualSim.getOperatorName();
                } else {
                    sim2Operator = activeNetworkDualSim.getOperatorName();
                }
                if (simInfoProvider != null && simInfoProvider.isMultiSim()) {
                    if (i == 0) {
                        activeNetworkDualSim.setApnName(simInfoProvider.getApnName(0));
                        sim1ApnName = activeNetworkDualSim.getApnName();
                    } else {
                        activeNetworkDualSim.setApnName(simInfoProvider.getApnName(i));
                        sim2ApnName = activeNetworkDualSim.getApnName();
                    }
                }
            }
            // The APN is matched against SIM 1 first, then SIM 2, ignoring case. On a match, the
            // operator name must contain that SIM's operator name, ignoring case, or the result is
            // a mismatch. Example: operator "Example Net Mobile" with SIM operator "example net"
            // gives false.
            if (operatorApnName != null && sim1ApnName != null && operatorApnName.equalsIgnoreCase(sim1ApnName)) {
                Log.d("DualTesting", "inside if " + operatorName + " " + sim1Operator);
                String operatorNameLowerCase = operatorName.toLowerCase();
                String sim1OperatorLowerCase = sim1Operator.toLowerCase();
                if (operatorName != null && sim1Operator != null && operatorNameLowerCase.contains(sim1OperatorLowerCase)) {
                    //have APN details of sim which is registered to N/W
                } else {
                    retValue = true;
                }
            } else if (operatorApnName != null && sim2ApnName != null && operatorApnName.equalsIgnoreCase(sim2ApnName)) {
                Log.d("DualTesting", "inside elseif " + operatorName + " " + sim2Operator);
                String operatorNameLowerCase = operatorName.toLowerCase();
                String sim2OperatorLowerCase = sim2Operator.toLowerCase();
                if (operatorName != null && sim2Operator != null && operatorNameLowerCase.contains(sim2OperatorLowerCase)) {
                    //have APN details of sim which is registered to N/W
                } else {
                    retValue = true;
                }
            } else {
                Log.d("DualTesting", "inside else");
                // APN matches neither sim
                retValue = true;
            }
            Log.d("DualTesting", "DualSim" + sim1Operator + " " + sim1ApnName + " " + sim2Operator + " " + sim2ApnName);
        }
        return retValue;
    }
	/**
	 * Returns true only when SimStateChecker reports a dual-SIM device with both SIMs ready. A
	 * null checker or any exception gives false.
	 */
	public Boolean isDualSimReady() {
		Boolean isSim1Ready = false;
		Boolean isSim2Ready = false;
		Boolean isDualSimReady = false;
		Boolean isDualSim = false;
		SimStateChecker simStateChecker = null;
		try {

			simStateChecker = SimStateChecker.getInstance(context);
			Log.d("Dual","getDualSimStatus");
			if (simStateChecker != null) {

				isSim1Ready = simStateChecker.isSim1Ready();
				isSim2Ready = simStateChecker.isSim2Ready();
				isDualSim = simStateChecker.isDualSim();

				if (isDualSim && isSim1Ready && isSim2Ready)
					isDualSimReady = true;

                Log.d("Dual", "isDualSIM " + isDualSim + " isSIM1Ready  " + isSim1Ready + " isSIM2Ready " + isSim2Ready);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isDualSimReady;
	}
	/**
	 * Walks every interface and address in enumeration order and returns the first address that is
	 * not loopback and belongs to the requested family, upper-cased. With no match, or on any
	 * exception, the empty string held in addr[0] is returned.
	 */
	public String getIpAddress(boolean useIPv4) {
		String[] addr={""};
		String finalAddress = "";
		
	    try {
	        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
	        for (NetworkInterface intf : interfaces) {
	            List<InetAddress> inetAddresses = Collections.list(intf.getInetAddresses());
	            for (InetAddress inetAddress : inetAddresses) {
	                if (!inetAddress.isLoopbackAddress()) {
	                    String sAddr = inetAddress.getHostAddress().toUpperCase();
	                    boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr); 
	                    if (useIPv4) {
	                        if (isIPv4) 
	                            return sAddr;
	                    } else {
	                        // In IPv6 mode any address that fails the IPv4 test is taken. The zone
	                        // suffix is cut at '%', so "FE80::1%WLAN0" becomes "FE80::1".
	                        if (!isIPv4) {
	                            int delim = sAddr.indexOf('%'); // drop IPv6 zone index suffix
	                            return delim<0 ? sAddr : sAddr.substring(0, delim);
	                        }
	                    }
	                }
	            }
	        }
	    } catch (Exception ex) { 
	    }
	    finalAddress = addr[0];
	    return finalAddress;
	}
	
	/**
	 * Check if there is any connectivity
	 */
	public boolean isNetworkConnected() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return (info != null && info.isConnected());
	}
	
	/**
	 * Gets the Cell ID
	 */
	@SuppressLint("NewApi")
    public int getCellId(){
		// Returns 0 unless the phone type is GSM. For an LTE network on API 17 and above, the CI
		// of the registered cell is used when that cell is LTE. If a registered cell of another
		// type is found, the result stays 0. The GsmCellLocation cid is used only when no
		// registered cell exists. For other network types, or on older APIs, the cid from
		// GsmCellLocation is used.
		int cellId = 0;
		// This is the generation from the radio network type, for example "LTE" or "WiFi", not the
		// technology of the registered cell.
		String networkType = getTelephonyNetworkDetails()[0];
		if(telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM){
			if("LTE".equalsIgnoreCase(networkType))
			{
			       GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
			    
			       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			       {
				       CellInfo regCellInfo = getRegisteredCellInfo(telephonyManager); 
				       
				       if(regCellInfo !=null)
				       {
				          if (regCellInfo instanceof CellInfoLte) {
				                //cast to CellInfoLte
				                CellInfoLte cellInfogsm = (CellInfoLte) regCellInfo;
				                cellId = cellInfogsm.getCellIdentity().getCi();
				          }
				       } 
				       else
				           if(gsmCellLocation != null)
				           {
						         cellId = gsmCellLocation.getCid();
				           }
			       }
			       else
			       {
				      	if(gsmCellLocation != null){
						        cellId = gsmCellLocation.getCid();
					  }
			       }
			}else{
			  GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
			  if(gsmCellLocation != null){
					cellId = gsmCellLocation.getCid();
				}
			}	
		}
		return cellId;
	}
	
	@SuppressLint("NewApi")
	public int getWcdmaPsc()
	{
		// Stays 0 unless the first registered cell is WCDMA. A GSM or LTE registration therefore
		// gives 0, not a sentinel.
		int psc = 0;
		CellInfo regCellInfo = getRegisteredCellInfo(telephonyManager);
		if(regCellInfo !=null)
	    {
		  if (regCellInfo instanceof CellInfoWcdma) {
	            //cast to CellInfoWcdma
	            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) regCellInfo;
	            psc = cellInfoWcdma.getCellIdentity().getPsc();
		  }
		}
		return psc;
	}
	
	public String getConnectionType(){
		// Gives "Wifi" or "Mobile" for those active network types. It gives "Not Connected" when
		// there is no active network or it is neither connected nor connecting. Any other
		// connected type, such as ethernet, leaves the empty string.
		String connType = "";
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if(info != null && info.isConnectedOrConnecting()){
			int networkType = info.getType();
			switch (networkType) {
			case ConnectivityManager.TYPE_WIFI:
				connType = "Wifi";
				break;
			case ConnectivityManager.TYPE_MOBILE:
				connType = "Mobile";
				break;
			}
		}else{
			connType = "Not Connected";
		}
		return connType;
	}

	/**
	 * Synchronized, so two captures cannot interleave their writes to the shared networkParams
	 * field. The listener callbacks that update the signal fields do not take this lock.
	 */
	@SuppressLint("NewApi")
    public synchronized NetworkParams captureNetworkParams(String cellTechnology, String networkType, String connectivityStatus) {
        Log.d("passive", "inside captureNetworkParams() method");
		// The field is replaced before anything is filled in, so hasAddress called during a
		// capture sees no location until latitude and longitude are set near the end.
		networkParams = new NetworkParams();
		Double latitude = null;
		Double longitude = null;
		String apnName = null;
		Boolean isDualSim = false;
		String sim1Operator = null;
		String sim2Operator =null;

		if (BatteryStatusReader.getInstance(context).getVoltage() != null) {
            // The voltage is divided by 1000 and labelled volts, so the reader is taken to report
            // millivolts: 4123 becomes "4.123 V".
            Float batteryVoltageInVolts = BatteryStatusReader.getInstance(context).getVoltage().floatValue() / 1000.0F;
			networkParams.setBatteryVoltage(batteryVoltageInVolts + " V");
		}

		if (BatteryStatusReader.getInstance(context).getTemperature() != null) {
			String batteryTemp = BatteryStatusReader.getInstance(context).getTemperature() + " C";
			networkParams.setBatteryTemperature(batteryTemp);
		}

        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The charger state is read from the stored "charger_connected" flag in the "Settings"
        // preferences rather than queried, and defaults to false when the key is absent.
        boolean isCharging = sharedPreferences.getBoolean("charger_connected", false);
        networkParams.setChargerConnected(isCharging);

        try {
            // A null connectivityStatus throws here; the catch below then skips both the status
            // and the battery level.
            if(connectivityStatus.equalsIgnoreCase("Connected")) {
                networkParams.setConnectivityStatus("Connected");
            } else if (connectivityStatus.equalsIgnoreCase("DisConnected")) {
                networkParams.setConnectivityStatus("DisConnected");
            } else {
                networkParams.setConnectivityStatus("-");
            }

            // Registering a null receiver for the sticky battery intent returns the last broadcast
            // without subscribing. A missing level extra gives "-1 %".
            Intent intent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            String batteryLevel = (level) + " %";
            this.networkParams.setBatteryLevel(batteryLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

		String operator = null;
		if (telephonyManager != null) {
            networkParams.setDeviceId(TelephonyHelper.getInstance(context).getDeviceId());
            networkParams.setSubscriberId(TelephonyHelper.getInstance(context).getSubscriberId());
            networkParams.setSimSerialNumber(TelephonyHelper.getInstance(context).getSimSerialNumber());
            networkParams.setSimState(TelephonyHelper.getInstance(context).getSimState());
            networkParams.setCallState(TelephonyHelper.getInstance(context).getCallState());
			String operatorId = telephonyManager.getNetworkOperator();
			operator = telephonyManager.getNetworkOperatorName();
			networkParams.setOperatorName(operator);
			// The first three digits are taken as MCC and the rest as MNC: "310260" gives 310 and
			// 260. Leading zeros are lost in parsing, and a non-numeric string throws out of this
			// method, since no try surrounds it.
			if (operatorId != null && !operatorId.isEmpty()) { 
				Integer mcc = Integer.parseInt(operatorId.substring(0, 3));
				Integer mnc = Integer.parseInt(operatorId.substring(3));
				networkParams.setMcc(mcc);
				networkParams.setMnc(mnc);
			}
			
			if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
			{
			  GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
			  // Every cell field in this block needs both a GsmCellLocation and a technology
			  // string. Without either, no LAC, PSC, PCI, TAC, cell ID or per-technology signal
			  // values are stored.
			  if(gsmCellLocation!=null && cellTechnology!=null)
			  {
				  	Integer cellId = getCellId();
					if (cellTechnology.equalsIgnoreCase("2G")) {
						Integer lac = gsmCellLocation.getLac();
						// Readings equal to Integer.MAX_VALUE or Integer.MIN_VALUE are not stored
						// here or in the similar checks below, so the NetworkParams field keeps
						// its default.
						if (lac != null && lac != Integer.MAX_VALUE && lac != Integer.MIN_VALUE) {
							networkParams.setLac(lac);
						}
						networkParams.setGsmSignalStrength(gsmSignalStrength);
						networkParams.setGsmBitErrorRate(gsmBitErrorRate);
					}else if(cellTechnology.equalsIgnoreCase("3G")){
						Integer lac = null;
					    int psc = getWcdmaPsc();
					    Integer psidValue = Integer.valueOf(psc);
						lac = gsmCellLocation.getLac();
						if(lac != null && lac != Integer.MAX_VALUE && lac != Integer.MIN_VALUE) {
							networkParams.setLac(lac);
						}
						if(psidValue != null && psidValue != Integer.MAX_VALUE && psidValue != Integer.MIN_VALUE) {
							networkParams.setPsc(psc);
						}
						networkParams.setUmtsSignalStrength(umtsSignalStrength);
						networkParams.setUmtsBitErrorRate(umtsBitErrorRate);
						// The UMTS branch also records the EV-DO Ec/Io reading kept by
						// updateUmtsSignal.
						networkParams.setEcio(evdoEcio);
					}else if(cellTechnology.equalsIgnoreCase("LTE")){
						Integer pci = null;
						Integer tac = null;
						// Unlike getCellId, this reads the first entry of getAllCellInfo rather
						// than the registered one. When that entry is not LTE, neither PCI nor TAC
						// is set. When the list is null or empty, TAC falls back to the
						// GsmCellLocation LAC.
						List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
						if (allCellInfo != null && allCellInfo.size() > 0) {
							CellInfo info = allCellInfo.get(0);
							if (info instanceof CellInfoLte) {
								CellInfoLte lte = null;
								try {
									lte = (CellInfoLte) telephonyManager.getAllCellInfo().get(0);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (lte != null) {
									pci = lte.getCellIdentity().getPci();
									tac = lte.getCellIdentity().getTac();
									if (pci != null && pci != Integer.MAX_VALUE && pci != Integer.MIN_VALUE) {
										networkParams.setPci(pci);
									}
								}
							}
						} else {
							tac = gsmCellLocation.getLac();
						}
						
						if(tac != null && tac != Integer.MAX_VALUE && tac != Integer.MIN_VALUE) {
							networkParams.setTac(tac);
						}
						networkParams.setRsrp(lteRsrp);
						networkParams.setRsrq(lteRsrq);
						networkParams.setLteSignalStrength(lteSignalStrength);
						networkParams.setSnr(lteSnr);
					}else if(cellTechnology.equalsIgnoreCase("Wifi")){
						// For Wi-Fi a scan is started and the operator name set above is
						// overwritten with the configured service provider.
						new WifiScanner().scan(context);
						networkParams.setOperatorName(TestConfig.serviceProvider);
					}

					// The cell ID from getCellId is stored for every technology that reaches here,
					// including Wi-Fi and unrecognised strings, and 0 is stored as is. The
					// formatted cell ID is added only for LTE when the operator name contains a
					// specific substring.
					if (cellId != null && cellId != Integer.MAX_VALUE && cellId != Integer.MIN_VALUE) {
						networkParams.setCellId(cellId);
                        //Jio lte cell Id
					    if (cellTechnology != null && cellTechnology.equalsIgnoreCase("LTE") && operator != null && operator.toLowerCase().contains("jio")) {
                            AppUtils.getInstance(context);
                            networkParams.setJioCellId(AppUtils.formatCellId(cellId));
                        }
					}
			  }
            }
		}

        String callState = null;
        if (TelephonyHelper.getInstance(context).getCallState() != null) {
            callState = TelephonyHelper.getInstance(context).getCallState();
        }

        String primaryPLMN = null;
        if (TelephonyHelper.getInstance(context).getPrimaryPlmn() != null) {
            primaryPLMN = TelephonyHelper.getInstance(context).getPrimaryPlmn();
        }

        String secondaryPLMN = null;
        if (TelephonyHelper.getInstance(context).getSecondaryPlmn() != null) {
            secondaryPLMN = TelephonyHelper.getInstance(context).getSecondaryPlmn();
        }

        try {
			// One operator name is rewritten to another before the check below. The APN name is
			// recorded only when not roaming and that check passes; otherwise it stays null.
			if (operator !=null && operator.equalsIgnoreCase("RIL")) {
				operator = "Jio";
			}
            if (!isRoaming() && operator != null && operator.toLowerCase().contains("jio")) {
				if (TelephonyHelper.getInstance(context).getApnName() != null && !TelephonyHelper.getInstance(context).getApnName().equalsIgnoreCase("")) {
					apnName = TelephonyHelper.getInstance(context).getApnName();
				}
			}

            // Positions 2 and 6 of the SIM details list are read as the two SIM operator names. A
            // shorter list throws, and the catch then skips the dual-SIM and Wi-Fi steps that
            // follow.
            if (TelephonyHelper.getInstance(context).getSimDetails().get(2) != null) {
                sim1Operator = (String) TelephonyHelper.getInstance(context).getSimDetails().get(2);
            }

            if (TelephonyHelper.getInstance(context).getSimDetails().get(6) != null) {
                sim2Operator = (String) TelephonyHelper.getInstance(context).getSimDetails().get(6);
            }

            // On API 22 and above the flag comes from isDualSimOperatorMismatch, given the first
            // element of getNetworkDetailsWithWifi as the APN name. Older APIs use isDualSimReady.
            // getInstance here returns this same object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (getInstance(context).getNetworkDetailsWithWifi() != null && operator != null) {
                    String[] apnNames = getInstance(context).getNetworkDetailsWithWifi();
                    String apnName1 = apnNames[0];
                    isDualSim = getInstance(context).isDualSimOperatorMismatch(operator, apnName1);
                }
            } else {
                if (getInstance(context).isDualSimReady() != null) {
                    isDualSim = getInstance(context).isDualSimReady();
                }
            }
            String wifiBand = null;
            if (isWifiConnected(context)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // The value from WifiInfo.getMacAddress is stored as the MAC address only
                        // when non-null; the band lookup below starts another scan through
                        // getWifiBand.
                        String bssidAddress = wifiInfo.getMacAddress();
                        if (bssidAddress != null) {
                            networkParams.setMacAddress(bssidAddress);
                        }
                    }
                }
                wifiBand = getInstance(context).getWifiBand();
                networkParams.setWifiBand(wifiBand);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

		
		networkParams.setAppVersion(AppUtils.getInstance(context).getAppVersion());
		networkParams.setAppName("NV_Lite");
		networkParams.setApnName(apnName);
		networkParams.setPrimaryPlmn(primaryPLMN);
		networkParams.setSecondaryPlmn(secondaryPLMN);
        networkParams.setSim1Operator(sim1Operator);
		networkParams.setSim2Operator(sim2Operator);
        networkParams.setDualSim(isDualSim);

		String connectionType = getConnectionType();
		boolean isGPSEnabled = isGpsEnabled();
		
		// The timestamp is wall-clock milliseconds since the epoch, taken after all the slower
		// lookups above.
		networkParams.setTimestamp(new Date().getTime());
		networkParams.setConnectionType(connectionType);
		networkParams.setCellTechnology(cellTechnology);
		networkParams.setNetworkType(networkType);
		networkParams.setGpsEnabled( isGPSEnabled);
		
		// Latitude and longitude are set only when LocationProvider has a last location; otherwise
		// they stay null and hasAddress returns false.
		Location location = LocationProvider.getInstance(context).getLastLocation();
		if(location!=null){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			
			networkParams.setLatitude(latitude);
			networkParams.setLongitude(longitude);
		}
		
		fillPassiveData(networkParams);
        Log.d("Network params:", networkParams.toString());
		return networkParams;
	}

	/**
	 * Copies the current values of the passive latency and reliability trackers into the given
	 * params. The 0.0 starting values are always overwritten, so whatever the trackers return,
	 * null included, is stored.
	 */
	private void fillPassiveData(NetworkParams networkParams)
	{
		Double latency = 0.0;
		Double reliability = 0.0;

		latency = PassiveDataSource.getInstance().getLatencyTracker().getValue();
		reliability = PassiveDataSource.getInstance().getReliabilityTracker().getValue();

		networkParams.setLatency(latency);
		networkParams.setReliability(reliability);
        Log.d("passive", "Actual Passive Data :" + networkParams.toString());
	}
	
	/**
	 * Reports whether the GPS provider is switched on in settings, not whether a fix is available.
	 */
	public boolean isGpsEnabled()
	{
	    LocationManager  gpsAvailable = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	    return gpsAvailable.isProviderEnabled(LocationManager.GPS_PROVIDER) ;
	}
	
	/**
	 * Returns {generation, name}. When Wi-Fi is connected both are "WiFi". Otherwise the active
	 * network's subtype picks the pair: 13 gives {"LTE", "LTE"}, 15 gives {"3G", "HSPA+"}, and any
	 * unlisted subtype gives {"NONE", "NONE"}. The Wi-Fi NetworkInfo is used without a null check,
	 * unlike getTelephonyNetworkDetails.
	 */
	public String[] getNetworkDetailsWithWifi() {
		String mobile = "NONE";
		String generation = "NONE";
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobNetInfo = cm.getActiveNetworkInfo();
		if (activeNetInfo.isConnected())
		{
			generation = "WiFi";
			mobile = "WiFi";
		}
		else 
		{
			
			try {
				if(mobNetInfo!=null){
					switch (mobNetInfo.getSubtype()) {
					case 7:
						mobile = "1xRTT";	
						generation = "2G";
						break;
					case 4:
						mobile = "CDMA";	
						generation = "2G";
						break;
					case 2:
						mobile = "EDGE";
						generation = "2G";
						break;
					case 14:
						mobile = "eHRPD";	
						generation = "3G";
						break;
					case 5:
						mobile = "EVDO rev. 0";	
						generation = "3G";
						break;
					case 6:
						mobile = "EVDO rev. A";	
						generation = "3G";
						break;
					case 12:
						mobile = "EVDO rev. B";	
						generation = "3G";
						break;
					case 1:
						mobile = "GPRS";
						generation = "2G";
						break;
					case 8:
						mobile = "HSDPA";	
						generation = "3G";
						break;	
					case 10:
						mobile = "HSPA";	
						generation = "3G";
						break;
					case 15:
						mobile = "HSPA+";	
						generation = "3G";
						break;
					case 9:
						mobile = "HSUPA";	
						generation = "3G";
						break;		
					case 11:
						mobile = "iDen";
						generation = "2G";
						break;		
					case 13:
						mobile = "LTE";
						generation = "LTE";
						break;	
					case 3:
						mobile = "UMTS";
						generation = "3G";
						break;	
					case 0:
						mobile = "NONE";
						generation = "NONE";
						break;	
					default:
						mobile = "NONE";
						generation = "NONE";
						break;
					}
				}
				else
				{
					mobile = "NONE";
					generation = "NONE";
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
		return new String[]{generation, mobile};
	}
	/**
	 * Same mapping as getNetworkDetailsWithWifi, but with no Wi-Fi check first, so the pair always
	 * comes from the active network's subtype. No active network gives {"NONE", "NONE"}.
	 */
	public String[] getActiveNetworkDetails() {
		String mobile = "NONE";
		String generation = "NONE";
		ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = cm.getActiveNetworkInfo();
		if(mobNetInfo != null){
			try
			{
				switch (mobNetInfo.getSubtype()) {
				case 7:
					mobile = "1xRTT";	
					generation = "2G";
					break;
				case 4:
					mobile = "CDMA";	
					generation = "2G";
					break;
				case 2:
					mobile = "EDGE";
					generation = "2G";
					break;
				case 14:
					mobile = "eHRPD";	
					generation = "3G";
					break;
				case 5:
					mobile = "EVDO rev. 0";	
					generation = "3G";
					break;
				case 6:
					mobile = "EVDO rev. A";	
					generation = "3G";
					break;
				case 12:
					mobile = "EVDO rev. B";	
					generation = "3G";
					break;
				case 1:
					mobile = "GPRS";
					generation = "2G";
					break;
				case 8:
					mobile = "HSDPA";	
					generation = "3G";
					break;	
				case 10:
					mobile = "HSPA";	
					generation = "3G";
					break;
				case 15:
					mobile = "HSPA+";	
					generation = "3G";
					break;
				case 9:
					mobile = "HSUPA";	
					generation = "3G";
					break;		
				case 11:
					mobile = "iDen";
					generation = "2G";
					break;		
				case 13:
					mobile = "LTE";
					generation = "LTE";
					break;	
				case 3:
					mobile = "UMTS";
					generation = "3G";
					break;	
				case 0:
					mobile = "NONE";
					generation = "NONE";
					break;	
				default:
					mobile = "NONE";
					generation = "NONE";
					break;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return new String[]{generation, mobile};
	}

	/**
	 * Returns {generation, name} from the radio's network type in TelephonyManager rather than
	 * from the active connection, unless Wi-Fi is connected. The constructor calls this, so it
	 * must not rely on wifiManager or connectivityManager. Any exception, for example a refused
	 * permission, is logged and leaves {"NONE", "NONE"}.
	 */
	public String[] getTelephonyNetworkDetails() {
		String mobile = "NONE";
		String generation = "NONE";
		ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobNetInfo = cm.getActiveNetworkInfo();

		if (activeNetInfo != null && activeNetInfo.isConnected())
		{
			mobile = "WiFi";
			generation = "WiFi";
		}
		else 
		{
			try
			{
				int networkType = telephonyManager.getNetworkType();
				Log.d(TAG, "networkType:"+networkType);
				
				switch (networkType) {
				case 7:
					mobile = "1xRTT";	
					generation = "2G";
					break;
				case 4:
					mobile = "CDMA";	
					generation = "2G";
					break;
				case 2:
					mobile = "EDGE";
					generation = "2G";
					break;
				case 14:
					mobile = "eHRPD";	
					generation = "3G";
					break;
				case 5:
					mobile = "EVDO rev. 0";	
					generation = "3G";
					break;
				case 6:
					mobile = "EVDO rev. A";	
					generation = "3G";
					break;
				case 12:
					mobile = "EVDO rev. B";	
					generation = "3G";
					break;
				case 1:
					mobile = "GPRS";
					generation = "2G";
					break;
				case 8:
					mobile = "HSDPA";	
					generation = "3G";
					break;	
				case 10:
					mobile = "HSPA";	
					generation = "3G";
					break;
				case 15:
					mobile = "HSPA+";	
					generation = "3G";
					break;
				case 9:
					mobile = "HSUPA";	
					generation = "3G";
					break;		
				case 11:
					mobile = "iDen";
					generation = "2G";
					break;		
				case 13:
					mobile = "LTE";
					generation = "LTE";
					break;	
				case 3:
					mobile = "UMTS";
					generation = "3G";
					break;	
				case 0:
					mobile = "NONE";
					generation = "NONE";
					break;	
				default:
					mobile = "NONE";
					generation = "NONE";
					break;
				}
			}
			catch(Exception e)
			{
			    Log.d(TAG, "Exception:"+e.getMessage());	
				e.printStackTrace();
			}
		}
		return new String[]{generation, mobile};
	}
	
	/**
	 * Derived from the class of the first registered cell: LTE, WCDMA and GSM give "LTE", "3G" and
	 * "2G". No registered cell, or one of another kind such as CDMA, gives "NONE".
	 */
	public String getCellTechnology(){
		String cellTechnology = "NONE";
		CellInfo regCellInfo = NetworkCollector.getInstance(context).getRegisteredCellInfo(telephonyManager); 
		if(regCellInfo !=null)
	    {
	       if (regCellInfo instanceof CellInfoLte) {
	            cellTechnology = "LTE";
	       }
	       else if (regCellInfo instanceof CellInfoWcdma) {
	            cellTechnology = "3G";
	       }
	       else if(regCellInfo instanceof CellInfoGsm)
	       {
	    	    cellTechnology = "2G";
	       }
	    }
		
		return cellTechnology;
	}
	

	/**
	 * Same radio network type mapping as getTelephonyNetworkDetails, but with no Wi-Fi check and
	 * no try, so exceptions reach the caller. Type 0 gives "None" while unlisted types give
	 * "NONE".
	 */
	public String[] getNetworkTypeDetails() {
		String mobile = "NONE";
		String generation = "NONE";
		
			int networkType = telephonyManager.getNetworkType();
			
			switch (networkType) {
			case 7:
				mobile = "1xRTT";	
				generation = "2G";
				break;
			case 4:
				mobile = "CDMA";	
				generation = "2G";
				break;
			case 2:
				mobile = "EDGE";
				generation = "2G";
				break;
			case 14:
				mobile = "eHRPD";	
				generation = "3G";
				break;
			case 5:
				mobile = "EVDO rev. 0";	
				generation = "3G";
				break;
			case 6:
				mobile = "EVDO rev. A";	
				generation = "3G";
				break;
			case 12:
				mobile = "EVDO rev. B";	
				generation = "3G";
				break;
			case 1:
				mobile = "GPRS";
				generation = "2G";
				break;
			case 8:
				mobile = "HSDPA";	
				generation = "3G";
				break;	
			case 10:
				mobile = "HSPA";	
				generation = "3G";
				break;
			case 15:
				mobile = "HSPA+";	
				generation = "3G";
				break;
			case 9:
				mobile = "HSUPA";	
				generation = "3G";
				break;		
			case 11:
				mobile = "iDen";
				generation = "2G";
				break;		
			case 13:
				mobile = "LTE";
				generation = "LTE";
				break;	
			case 3:
				mobile = "UMTS";
				generation = "3G";
				break;	
			case 0:
				mobile = "None";
				generation = "None";
				break;	
			default:
				mobile = "NONE";
				generation = "NONE";
				break;
			}
		return new String[]{generation, mobile};
	}
	
	/**
	 * check whether the wifi is connected or not
	 */
	public boolean isWifiConnected(Context context) {
		// Uses the Context argument, not the stored one, and reads only the Wi-Fi network's
		// connected state.
		ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return netInfo.isConnected();
	}

	/**
	 * get the connected wifi frequency band: 2.4GHz /5GHz
	 */

	public String getWifiBand() {
		String frequencyBand = "";
		// getWifiFrequency returns 0 when no scan result matches the connected BSSID. 0 is in
		// neither list, so that case, like any frequency in neither list, gives the empty string.
		int frequency = getWifiFrequency();
		if (CHANNELS_2_4_GHZ.indexOf(frequency) != -1) {
			frequencyBand = "2.4";
		} else if (CHANNELS_5_GHZ.indexOf(frequency) != -1) {
			frequencyBand = "5";
		}
		return frequencyBand;
	}

	/**
	 * Requests a scan, then looks up the connected BSSID among the returned results and returns
	 * its frequency in MHz. startScan only requests a scan, so getScanResults gives the latest
	 * completed results, which can predate this call. When Wi-Fi is disconnected or nothing
	 * matches, the result is 0.
	 */
	public int getWifiFrequency(){
		int frequency = 0;
		if (wifiManager != null) {
			wifiManager.startScan();
			List<ScanResult> results = wifiManager.getScanResults();
			String bssid = getConnectedBssid(context, wifiManager);
			if (bssid != null) {
				bssid = bssid.replace("\"", "");
				for (ScanResult scanResult : results) {
					if (bssid.equalsIgnoreCase(scanResult.BSSID)) {
						frequency = scanResult.frequency;
						break;
					}
				}
			}
		}
		return frequency;
	}

	/**
	 * Returns the connected access point's BSSID without quote characters, or null when there is
	 * no connectivityManager, Wi-Fi is not connected, or the BSSID is empty.
	 */
	private String getConnectedBssid(Context context, WifiManager wifiManager) {
		String bssid = null;
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo.isConnected()) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getBSSID())) {
					bssid = wifiInfo.getBSSID();
					bssid = bssid.replace("\"", "");
				}
			}
		}
		return bssid;
	}


	/**
	 * Returns the first entry in list order that reports itself registered. A null list or no
	 * registered entry gives null. When more than one entry is registered, only the first is seen.
	 */
	@SuppressLint("NewApi")
	public CellInfo getRegisteredCellInfo(TelephonyManager telMngr)
	{
	    List<CellInfo> cellInfoList = telMngr.getAllCellInfo();
	    if (cellInfoList != null)
	    {
	        for (final CellInfo info : cellInfoList)
	        {
	            if (info.isRegistered())
	            {
	                return info;
	            }
	        }
	    }
	    return null;
	}
	
	
	private void updateGsmSignal(SignalStrength signalStrength) {
		int signalStrengthValue = signalStrength.getGsmSignalStrength();
		// The ASU reading becomes dBm as 2 * asu - 113: 20 gives -73 and 31 gives -51. Only -113
		// to -51 is kept, so an ASU outside 0 to 31 leaves the old value.
		signalStrengthValue = (2 * signalStrengthValue) - 113;
		if(signalStrengthValue >= -113 && signalStrengthValue <= -51)
			gsmSignalStrength = signalStrengthValue;
		// Bit error rate is stored as reported, kept only in the range 0 to 7.
		int bitErrorRateValue = signalStrength.getGsmBitErrorRate();
		if(bitErrorRateValue >= 0 && bitErrorRateValue <= 7)
			gsmBitErrorRate = bitErrorRateValue;
	}
	
	private void updateUmtsSignal(SignalStrength signalStrength) {
		int signalStrengthValue = signalStrength.getGsmSignalStrength();
		// Same ASU to dBm conversion as updateGsmSignal, over a wider accepted range of -121 to
		// -25.
		signalStrengthValue = (2 * signalStrengthValue) - 113;
		if(signalStrengthValue >= -121 && signalStrengthValue <= -25)
			umtsSignalStrength = signalStrengthValue; 
		// The GSM bit error rate is negated and kept only within -20 to 0, so raw values 0 to 20
		// pass: 3 is stored as -3.
		int bitErrorRateValue = -1 * ( signalStrength.getGsmBitErrorRate());
		if(bitErrorRateValue >= -20 && bitErrorRateValue <= 0)
			umtsBitErrorRate = bitErrorRateValue; 
		int evdoEcioValue = signalStrength.getEvdoEcio();
		if(evdoEcioValue >= -20 && evdoEcioValue <= 0)
			evdoEcio = evdoEcioValue;
	}
	
	/**
	 * Reads LTE values by position from the space-split text of SignalStrength: tokens 9 and 10 as
	 * RSRP and RSRQ, 11 as SNR in tenths, 8 as signal strength. Fewer than 12 tokens changes
	 * nothing. All three parses run before any field is set, but token 8 is parsed after RSRP and
	 * RSRQ are stored. If token 8 fails, those two keep their new values and SNR is not updated.
	 */
	private void updateLteSignal(String[] lteValues) {
		if(lteValues.length >= 12)
		{
			Integer lteRsrpValue = Integer.parseInt(lteValues[9]);
			Integer lteRsrqValue = Integer.parseInt(lteValues[10]);
			// SNR is the token times 0.1, rounded to four decimals with a US locale so the decimal
			// point parses back: "150" gives 15.0.
			Double lteSnrValue = Double.valueOf(String.format(Locale.US, "%.4f", 0.1 * Double.parseDouble(lteValues[11])));
			if(lteRsrpValue >= -140 && lteRsrpValue <= -44)
				lteRsrp = lteRsrpValue; 
			if(lteRsrqValue >= -20 && lteRsrqValue <= -3)
				lteRsrq = lteRsrqValue;
			// Signal strength uses the same 2 * x - 113 conversion as GSM, with no range check, so
			// any parsed value is stored: 20 gives -73.
			lteSignalStrength = 2 * (Integer.parseInt(lteValues[8])) -113; 
			if(lteSnrValue >= -20 && lteSnrValue <= 30)
				lteSnr = lteSnrValue; 
		}
	}
	
	/**
	 * Writes the given flag under "last_sync_status_failed" in the "Settings" preferences. commit
	 * blocks until the write finishes.
	 */
	private void saveSyncStatus(boolean isLastSyncSuccess)
	{
		SharedPreferences sharedPref = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("last_sync_status_failed", isLastSyncSuccess);
		editor.commit();
	}

	/**
	 * The dual-SIM flag stored under "keyIsDualSim" in the "DualSim" preferences, false by
	 * default, chooses how OperatorInfoProvider2 resolves the APN name. A null result or any
	 * exception gives "NONE".
	 */
	public String getPrimarySimType(){
		SharedPreferences sharedPreferences = context.getSharedPreferences("DualSim", Context.MODE_PRIVATE);
		boolean isDualSim = sharedPreferences.getBoolean("keyIsDualSim", false);

		String primarySimType = "NONE";

		try{
			primarySimType = OperatorInfoProvider2.getInstance(context).getApnName(isDualSim);
			if(primarySimType==null){
				primarySimType = "NONE";
			}
		}catch(Exception e){
			primarySimType = "NONE";
		}
		return primarySimType;
	}

	/**
	 * Same as getPrimarySimType, but through getApnNameAlt.
	 */
	public String getSecondarySimType(){
		SharedPreferences sharedPreferences = context.getSharedPreferences("DualSim", Context.MODE_PRIVATE);
		boolean isDualSim = sharedPreferences.getBoolean("keyIsDualSim", false);

		String secondarySimType = "NONE";
		try{
			secondarySimType = OperatorInfoProvider2.getInstance(context).getApnNameAlt(isDualSim);
			if(secondarySimType==null){
				secondarySimType = "NONE";
			}
		}catch (Exception e){
			secondarySimType = "NONE";
		}

		return secondarySimType;
	}

	/**
	 * A stored value other than 0 means airplane mode is on. A missing setting reads as 0, that is
	 * off.
	 */
	public boolean isAirplaneModeOn(Context context) {

		return Settings.System.getInt(context.getContentResolver(),
			Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

	}

	/**
	 * Wraps getSecondarySimType, mapping null or an exception to "NONE".
	 */
	public String getSecondarySimTypeOrNone(){
		String secondarySimType = "NONE";
		try{
			secondarySimType = getSecondarySimType();
			if(secondarySimType==null){
				secondarySimType = "NONE";
			}
		}catch (Exception e){
			secondarySimType = "NONE";
		}

		return secondarySimType;
	}

	// only addresses of the mobile data interfaces (rmnet0 / rmnet4) are considered
	public String getIpv6Address(boolean useIPv4) {
		// Looks at an interface only when the text of its toString() before the first ']' contains
		// "rmnet" and a '0' or a '4' anywhere. Any name with both passes, not just the two in the
		// comment above. Returns the first qualifying address, or null when none qualifies or an
		// exception is thrown.
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> inetAddresses = Collections.list(intf.getInetAddresses());
				for (InetAddress inetAddress : inetAddresses) {
					String interfaceName = intf.toString().split("]")[0];
					if (!inetAddress.isLoopbackAddress() && interfaceName != null && interfaceName.contains("rmnet") && (interfaceName.contains("0") || interfaceName.contains("4"))) {
						String sAddr = inetAddress.getHostAddress().toUpperCase();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
						if (useIPv4) {
							if (isIPv4) {
								return (sAddr == null || sAddr.isEmpty()) ? null : sAddr;
							}
						} else {
							int delimiterIndex = sAddr.indexOf('%');
							// The zone suffix after '%' is removed before the IPv6 test and before
							// returning.
							boolean isIPv6 = delimiterIndex < 0 ? InetAddressUtils.isIPv6Address(sAddr) : InetAddressUtils.isIPv6Address(sAddr.substring(0, delimiterIndex));
							String ipValue = delimiterIndex < 0 ? sAddr : sAddr.substring(0, delimiterIndex);
							// Only addresses written with more than five colons are returned:
							// "2001:DB8:0:0:1:2:3:4" has seven and passes, while "2001:DB8::1" has
							// three and is skipped, so link-local or compressed forms can give
							// null.
							if ((isIPv6) && (StringUtils.countMatches(ipValue, ":") > 5)) {
								return (ipValue == null || ipValue.isEmpty()) ? null : ipValue;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Same scan and BSSID match as getWifiFrequency, but returns the whole ScanResult, or null
	 * when Wi-Fi is disconnected or no result matches.
	 */
	public ScanResult getConnectedScanResult() {
		ScanResult connectedWifiScanResult = null;
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			wifiManager.startScan();
			List<ScanResult> results = wifiManager.getScanResults();
			String bssid = getConnectedBssid(context, wifiManager);
			if (bssid != null) {
				bssid = bssid.replace("\"", "");
				for (ScanResult scanResult : results) {
					if (bssid.equalsIgnoreCase(scanResult.BSSID)) {
						connectedWifiScanResult = scanResult;
						break;
					}
				}
			}
		}
		return connectedWifiScanResult;
	}

	/**
	 * Checks the capabilities text for "WEP", then "PSK", then "EAP", and the first hit wins:
	 * "[WPA2-PSK-CCMP][ESS]" gives "PSK". A null result or no hit gives "SECURITY_NONE".
	 */
	public String getWifiSecurity(ScanResult connectedWifiScanResult) {
		String wifiSecurtiy = "SECURITY_NONE";
		if (connectedWifiScanResult != null) {
			if (connectedWifiScanResult.capabilities.contains("WEP")) {
				wifiSecurtiy = "WEP";
			} else if (connectedWifiScanResult.capabilities.contains("PSK")) {
				wifiSecurtiy = "PSK";
			} else if (connectedWifiScanResult.capabilities.contains("EAP")) {
				wifiSecurtiy = "EAP";
			}
		}
		return wifiSecurtiy;
	}

	/**
	 * The argument is matched against the frequency tables, so it must be in MHz: 2437 gives
	 * "2.4", 5180 gives "5", and a channel number such as 36 gives "". A null argument throws on
	 * intValue.
	 */
	public String getBandForChannel(Integer wifiChannel) {
		String band = "";
		if (CHANNELS_2_4_GHZ.indexOf(wifiChannel.intValue()) != -1) {
			band = "2.4";
		} else if (CHANNELS_5_GHZ.indexOf(wifiChannel.intValue()) != -1) {
			band = "5";
		}
		return band;
	}
}
