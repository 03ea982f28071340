/*
 * Builds one MeasurementSnapshot by calling a reader for each group of values and storing each
 * group on the snapshot. The groups are device, throughput, location, battery, serving network,
 * Wi-Fi and neighbour cells. The collectors are public and static, so they can also be used one at
 * a time. They share one piece of static state: collectNetwork records the PCI of an LTE serving
 * cell in pendingCellId, and collectNeighbours hands it to the LTE neighbour lookup and then
 * clears it, so collectNetwork must run first within a snapshot. A snapshot can take several
 * seconds, since throughput is measured live and an empty neighbour list is retried after a pause.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.welvador.passivesdk.holders.BatteryParams;
import com.welvador.passivesdk.holders.DeviceParams;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.NeighbourInfoParams;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;
import com.welvador.passivesdk.holders.SignalParamsWiFi;
import com.welvador.passivesdk.holders.ThroughputParams;

import java.util.ArrayList;
import java.util.List;

public class NetworkSnapshotCollector {

    private static String TAG = NetworkSnapshotCollector.class.getSimpleName();
    /**
     * Set by collectNetwork when it sees an LTE cell, and read and then reset to null by the next
     * LTE call to collectNeighbours. Being static, it is shared by every caller of this class.
     */
    private static Integer pendingCellId = null;
    private static String tech = null;

    /**
     * Uses two separate connection types. The caller's connectionType drives the network and
     * neighbour lookups, while the Wi-Fi group depends on the type NetworkInfoHelper reports right
     * now. An exception from the throughput test is logged and leaves throughputParams null, which
     * the CSV rows print as 0.0. Exceptions from the other collectors reach the caller.
     */
    public static MeasurementSnapshot collectSnapshot(Context context, Long capturedOn, String connectionType, Location location) {
        DeviceParams deviceParams = NetworkSnapshotCollector.collectDevice(context);
        ThroughputParams throughputParams = null;
        try {
            throughputParams = NetworkSnapshotCollector.collectThroughput(context);
        } catch (Exception e) {
            Log.e(TAG, "PASS_IVE, captureThroughputParams, error: " + e.getMessage());
        }
        String connType = NetworkInfoHelper.getInstance(context).getConnectionType();
        NetworkInfoHelper.getInstance(context).getNetworkTypeName();
        LocationParams locationParams = NetworkSnapshotCollector.collectLocation(context, location);
        BatteryParams batteryParams = NetworkSnapshotCollector.collectBattery(context);
        SdkNetworkParamHolder networkParams = NetworkSnapshotCollector.collectNetwork(context, capturedOn, connectionType);
        SignalParamsWiFi wifiParams = null;
        // Wi-Fi details are gathered only when the reported type equals WiFi, ignoring case. For
        // any other type, or a null one, wifiParams stays null, and toCsvAll then uses the network
        // type NONE.
        if (connType != null && connType.equalsIgnoreCase("WiFi")) {
            wifiParams = NetworkSnapshotCollector.collectWifi(context);
        } else if (connType != null && !connType.equalsIgnoreCase("WiFi")) {

        }
        // Runs after collectNetwork, so pendingCellId already holds the serving PCI for an LTE
        // lookup. The call can block for 5 s when the first neighbour read comes back empty.
        NeighbourInfoParams neighbourInfoParams = NetworkSnapshotCollector.collectNeighbours(context, connectionType);

        MeasurementSnapshot measurementSnapshot = new MeasurementSnapshot();
        measurementSnapshot.wifiParams = wifiParams;
        measurementSnapshot.networkParams = networkParams;
        measurementSnapshot.deviceParams = deviceParams;
        measurementSnapshot.throughputParams = throughputParams;
        measurementSnapshot.locationParams = locationParams;
        measurementSnapshot.batteryParams = batteryParams;
        measurementSnapshot.neighbourParams = neighbourInfoParams;
        // This timestamp is taken after every collector has returned. It can therefore be later
        // than capturedOn by the time spent on the throughput test and any neighbour retry.
        measurementSnapshot.timestamp = System.currentTimeMillis();

        return measurementSnapshot;
    }

    public static BatteryParams collectBattery(Context context) {

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver nothing is registered: Android returns the last sticky
        // ACTION_BATTERY_CHANGED intent, and the readers below parse that intent.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        BatteryParams batteryParams = new BatteryParams();
        batteryParams.setPlugStatus(PhoneStateReader.getInstance(context).getPlugStatus());
        batteryParams.setBatteryLevel(BatteryStatusReader.getInstance().getBatteryLevel(batteryStatus));
        batteryParams.setChargingStatus(BatteryStatusReader.getInstance().isCharging(batteryStatus));
        // Temperature and voltage are stored as display strings. The temperature gets a " C"
        // suffix, and the voltage is divided by 1000f, so a reading of 4200 is stored as 4.2 V.
        batteryParams.setBatteryTemperature(BatteryStatusReader.getInstance().getTemperature(batteryStatus) + " C");
        batteryParams.setBatteryVoltage(BatteryStatusReader.getInstance().getVoltage(batteryStatus) / 1000f + " V");

        return batteryParams;
    }

    /**
     * Returns null when no fix is given, so callers see null rather than an empty LocationParams.
     * Any exception while copying is printed and also gives null.
     */
    public static LocationParams collectLocation(Context context, Location location) {
        LocationParams locationParams = null;
        try {
            LocationParams newLocationParams = new LocationParams();
            if (location != null) {
                newLocationParams.setLatitude(location.getLatitude());
                newLocationParams.setLongitude(location.getLongitude());
                newLocationParams.setProvider(location.getProvider());
                newLocationParams.setAccuracy(location.getAccuracy());
                newLocationParams.setBearing(location.getBearing());
                newLocationParams.setSpeed(location.getSpeed());
                newLocationParams.setTime(location.getTime());
                locationParams = newLocationParams;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return locationParams;
    }

    public static ThroughputParams collectThroughput(Context context) {
        ThroughputParams throughputParams = new ThroughputParams();
        // measure() must run before the two getters, which read the speeds that this measurement
        // left in the shared ThroughputTester instance. Exceptions are not caught here but in
        // collectSnapshot.
        ThroughputTester.getInstance().measure();
        throughputParams.setUpload(ThroughputTester.getInstance().getUploadSpeed());
        throughputParams.setDownload(ThroughputTester.getInstance().getDownloadSpeed());
        return throughputParams;
    }

    public static DeviceParams collectDevice(Context context) {
        DeviceParams deviceParams = new DeviceParams();
        deviceParams.setImei(DeviceInfoReader.getInstance(context).getImei());
        deviceParams.setImsi(DeviceInfoReader.getInstance(context).getImsi());
        deviceParams.setMake(DeviceInfoReader.getInstance(context).getMake());
        deviceParams.setModel(DeviceInfoReader.getInstance(context).getModel());
        deviceParams.setDeviceOS(DeviceInfoReader.getInstance(context).getDeviceOS());
        deviceParams.setBasebandVersion(DeviceInfoReader.getInstance(context).getBasebandVersion());
        deviceParams.setBuildNumber(DeviceInfoReader.getInstance(context).getBuildNumber());
        deviceParams.setCpuAndMemoryUsage(DeviceInfoReader.getInstance(context).getCpuAndMemoryUsage());
        deviceParams.setIsdualSimCardReady(DeviceInfoReader.getInstance(context).getDualSimCardReady());
        deviceParams.setModuleName(DeviceInfoReader.getInstance(context).getModuleName());
        deviceParams.setVersionName(DeviceInfoReader.getInstance(context).getVersionName());
        // The enterprise flag comes from the key campaign_login_status in the Settings preferences
        // and defaults to false. It is stored as the text true or false, not as a boolean.
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("Settings", Context.MODE_MULTI_PROCESS);
        deviceParams.setIsEnterprise(String.valueOf(pref.getBoolean("campaign_login_status", false)));
        return deviceParams;
    }

    /**
     * Always returns a new SdkNetworkParamHolder with capturedOn set. Operator, cell and area
     * fields are copied only when NetworkParamProvider returns a holder for the requested
     * subscription. Connection type, subtype, IP addresses and the GPS flag are filled in either
     * way.
     */
    public static SdkNetworkParamHolder collectNetwork(Context context, Long timeStamp, String networkType) {
        SdkNetworkParamHolder networkParamHolder = null;
        boolean isDualSim = false;

        isDualSim = NetworkParamProvider.getInstance(context).isDualSim();

        // On Wi-Fi there is no cellular type to look up, so the SIM information from
        // NetworkInfoHelper is used as the key instead of networkType.
        if ("WiFi".equalsIgnoreCase(networkType)) {

            String simInfo = NetworkInfoHelper.getInstance(context).getSimInfo();
            networkParamHolder = NetworkParamProvider.getInstance(context).getNetworkParamForSub(simInfo, isDualSim);

        } else {
            networkParamHolder = NetworkParamProvider.getInstance(context).getNetworkParamForSub(networkType, isDualSim);
        }

        SdkNetworkParamHolder networkParams = new SdkNetworkParamHolder();

        networkParams.setCapturedOn(timeStamp);

        if (networkParamHolder != null) {
            networkParams.setMcc(networkParamHolder.getMcc());
            networkParams.setMnc(networkParamHolder.getMnc());


            // Falls back to the last stored cell id when none is reported
            if (networkParamHolder.getCellId() != null) {
                networkParams.setCellId(networkParamHolder.getCellId());
                // A reported cell id is also cached, so a later snapshot that has no cell id can
                // reuse it through the else branch below.
                CellIdCache.getInstance(context).saveCellId(networkParamHolder.getCellId());
            } else {
                if (CellIdCache.getInstance(context).getLastCellId() != CellIdCache.NO_CELL_ID) {
                    networkParams.setCellId(CellIdCache.getInstance(context).getLastCellId());
                } else {
                    networkParams.setCellId(null);
                }

            }
            Boolean isCellInfoLte = false;
            isCellInfoLte = networkParamHolder.getIsCellInfoLte();
            // A null isCellInfoLte counts as not LTE. TAC and PCI are copied the same way in both
            // branches; only the LTE branch also keeps the PCI in pendingCellId for the neighbour
            // lookup.
            if (isCellInfoLte != null && isCellInfoLte) {
                networkParams.setTac(networkParamHolder.getTac());
                networkParams.setPci(networkParamHolder.getPci());
                pendingCellId = networkParamHolder.getPci();
            } else {
                networkParams.setTac(networkParamHolder.getTac());
                networkParams.setPci(networkParamHolder.getPci());
            }
            networkParams.setLac(networkParamHolder.getLac());
            networkParams.setPsc(networkParamHolder.getPsc());

            networkParams.setOperatorName(networkParamHolder.getOperatorName());
        }

        networkParams.setConnectionType(NetworkInfoHelper.getInstance(context).getConnectionType());
        networkParams.setNetworkSubtype(NetworkInfoHelper.getInstance(context).getNetworkTypeName());
        networkParams.setNetworkType(networkType);


        // Mobile number is only read for the matching operator while not roaming
        if (networkParamHolder != null
                && !NetworkInfoHelper.getInstance(context).isRoaming()) {

            String operatorName = networkParamHolder.getOperatorName();
            // The operator name is lower-cased before the substring test against
            // SdkConstants.OPERATOR_MATCH.
            if (operatorName != null && operatorName.toLowerCase().contains(SdkConstants.OPERATOR_MATCH)) {
                String number = NetworkInfoHelper.getInstance(context).getUnavailableValue();
                networkParams.setMobileNumber(number);
            }
        }

        // Band is set in two cases only. On LTE with an operator that passes the same name test,
        // it comes from getBandFromCgi applied to the helper's current cell id. Otherwise, on
        // WiFi, the helper's Wi-Fi band is used if it is non-empty. Every other case leaves band
        // unset. networkType is read here without a null check.
        if(networkParamHolder != null && networkType.equalsIgnoreCase("LTE") && (networkParamHolder.getOperatorName() != null && networkParamHolder.getOperatorName().toLowerCase().contains(SdkConstants.OPERATOR_MATCH))){
            String band = NetworkInfoHelper.getBandFromCgi(NetworkInfoHelper.getInstance(context).getCellId());
            networkParams.setBand(band);
        }else if(networkType.equalsIgnoreCase("WiFi")){
            String band = NetworkInfoHelper.getInstance(context).getWifiBand();
            if (band != null && !band.isEmpty()) {
                networkParams.setBand(band);
            }
        }

        // The boolean argument selects the address family: true gives IPv4 and false gives IPv6.
        networkParams.setIpV4(NetworkInfoHelper.getInstance(context).getIpAddress(true));
        networkParams.setIpV6(NetworkInfoHelper.getInstance(context).getIpAddress(false));
        networkParams.setGPSEnabled(NetworkInfoHelper.getInstance(context).isGpsEnabled());

        return networkParams;
    }

    /**
     * Never returns null; when Wi-Fi is not connected, no field of the returned object is set.
     * networkTypeWhenWifi records the SIM information while on Wi-Fi, and toCsvAll later uses it
     * to choose which signal parameters to read.
     */
    public static SignalParamsWiFi collectWifi(Context context) {
        SignalParamsWiFi wifiParams = new SignalParamsWiFi();
        WifiInfoReader wifiInfoReader = WifiInfoReader.getInstance(context);
        if (wifiInfoReader.isWifiConnected()) {
            wifiParams.setNetworkTypeWhenWifi(NetworkInfoHelper.getInstance(context).getSimInfo());
            wifiParams.setBssid(wifiInfoReader.getBssid());
            wifiParams.setSsid(wifiInfoReader.getSsid());
            wifiParams.setChannel(wifiInfoReader.getChannel());
            wifiParams.setFrequency(wifiInfoReader.getFrequency());
            wifiParams.setRssi(wifiInfoReader.getRssi());
            wifiParams.setMacAddress(wifiInfoReader.getMacAddress());
        }
        return wifiParams;
    }

    /**
     * The neighbour source follows networkType, matched ignoring case: LTE, 3G or 2G. Any other
     * value returns a NeighbourInfoParams whose list was never set, and formatNeighbours turns
     * that into null.
     */
    public static NeighbourInfoParams collectNeighbours(Context mContext, String networkType) {
        NeighbourInfoParams neighbourInfoParams = new NeighbourInfoParams();
        List neighbourParamsList = new ArrayList<>();
        if (networkType.equalsIgnoreCase("LTE")) {
            neighbourParamsList = PhoneStateReader.getInstance(mContext).getLteNeighbours(pendingCellId);
            // A null or empty first result is retried once after a 5 s pause, with the same serving
            // PCI. The retry's result is stored as it is, even when it is empty or null.
            if (neighbourParamsList != null && neighbourParamsList.size() > 0) {
                neighbourInfoParams.setNeighbourList(neighbourParamsList);
            } else {
                pauseBeforeRetry();
                neighbourInfoParams.setNeighbourList(PhoneStateReader.getInstance(mContext).getLteNeighbours(pendingCellId));
            }
            // Cleared after use, so the PCI consumed here cannot be passed again unless
            // collectNetwork records a new one.
            pendingCellId = null;
        } else if (networkType.equalsIgnoreCase("3G")) {
            neighbourParamsList = PhoneStateReader.getInstance(mContext).getUmtsNeighbours();
            if (neighbourParamsList != null && neighbourParamsList.size() > 0) {
                neighbourInfoParams.setNeighbourList(neighbourParamsList);
            } else {
                pauseBeforeRetry();
                neighbourInfoParams.setNeighbourList(PhoneStateReader.getInstance(mContext).getUmtsNeighbours());
            }
        } else if (networkType.equalsIgnoreCase("2G")) {
            neighbourParamsList = PhoneStateReader.getInstance(mContext).getGsmNeighbours();
            if (neighbourParamsList != null && neighbourParamsList.size() > 0) {
                neighbourInfoParams.setNeighbourList(neighbourParamsList);
            } else {
                pauseBeforeRetry();
                neighbourInfoParams.setNeighbourList(PhoneStateReader.getInstance(mContext).getGsmNeighbours());
            }
        }
        return neighbourInfoParams;
    }


    /**
     * Blocks the calling thread for 5000 ms. An interrupt ends the wait early; its exception is
     * printed and the caller goes on to the retry.
     */
    private static void pauseBeforeRetry() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

}
