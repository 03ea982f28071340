/*
 * Turns a MeasurementSnapshot into one delimited text row, with one method per layout: LTE, 3G,
 * 2G, an all-technology layout and a basic layout with no radio fields. Each method appends fields
 * in a fixed order separated by delimiterCharacter, with no header, quoting or escaping, so the
 * column order is what readers of the rows depend on. The private helpers turn missing or sentinel
 * values into null, which StringBuilder writes as the text null. The radio layouts fetch signal
 * values from ReceiverManager at format time rather than from the snapshot.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welvador.passivesdk.holders.NeighbourInfoParams;
import com.welvador.passivesdk.holders.SdkSignalParameters;
import com.welvador.passivesdk.holders.SignalParamsWiFi;

public class SignalCsvFormatter {

    private static String TAG = SignalCsvFormatter.class.getSimpleName();

    /**
     * Produces 43 fields joined by 42 delimiters. Serving-cell ids, operator and RSRP, RSRQ, RSSI
     * and SINR come before throughput and the device and battery groups. The row ends with band,
     * charging state, neighbours as JSON, datasetevent, GPS flag, IPv4, IPv6 and the enterprise
     * flag.
     */
    public static String toCsvInLte(MeasurementSnapshot currentSnapshot, char delimiterCharacter, Context context, String datasetevent) {

        StringBuilder stringBuilder = new StringBuilder();

        // Signal values are read when the row is built, not when the snapshot was captured, so
        // they can be newer than the rest of the row. A null result writes null in all four signal
        // columns.
        SdkSignalParameters values4g = ReceiverManager.getInstance(context).getSignalParameters();

        // Logs the fetched signal holder through its toString before the row is built.
        Log.d("toCsvInLTE", " values 4g" + values4g);


        // networkParams and deviceParams are read without a null check in several columns, so both
        // must be set; locationParams, batteryParams, throughputParams and neighbourParams may be
        // null. Missing throughput is written as 0.0 rather than null, because the ternary mixes
        // the int 0 with a Double and the result is promoted to double. A non-null
        // getCpuAndMemoryUsage list must hold at least seven entries, since entries 2 and 6 are
        // written. Battery level gets a " %" suffix, so 57 is written as 57 %.
        stringBuilder.append(currentSnapshot.networkParams.getNetworkType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getCapturedOn())
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMcc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMnc()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getPci()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getCellId()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getTac()))
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLatitude())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLongitude())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getConnectionType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getNetworkSubtype())
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams.getOperatorName()))
                .append(delimiterCharacter).append(values4g == null ? null : formatInteger(values4g.getRsrp()))
                .append(delimiterCharacter).append(values4g == null ? null : formatInteger(values4g.getRsrq()))
                .append(delimiterCharacter).append(values4g == null ? null : formatInteger(values4g.getRssi()))
                .append(delimiterCharacter).append(values4g == null ? null : formatDouble(values4g.getSinr()))
                .append(delimiterCharacter).append((currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getDownload().getValue())))
                .append(delimiterCharacter).append(currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getUpload().getValue()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImsi())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImei())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getMake())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModel())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getDeviceOS())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getVersionName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModuleName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBasebandVersion())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBuildNumber())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(2))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(6))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsdualSimCardReady())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getMobileNumber())
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getPlugStatus()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryLevel() + " %"))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryVoltage()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryTemperature()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams == null ? null :currentSnapshot.networkParams.getBand()))
                .append(delimiterCharacter).append(currentSnapshot.batteryParams == null ? null : currentSnapshot.batteryParams.isChargingStatus())
                .append(delimiterCharacter).append(currentSnapshot.neighbourParams == null ? null : formatNeighbours(currentSnapshot.neighbourParams))
                .append(delimiterCharacter).append(datasetevent)
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getGPSEnabled())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV4())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV6())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsEnterprise());

        // The whole row, including IMSI and IMEI, is written to the debug log under TAG before it
        // is returned.
        Log.d(TAG, stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Produces 39 fields. After MCC and MNC it writes cell id and then LAC, where the LTE row has
     * PCI, cell id and TAC. It writes RSCP and Ec/No in place of the four LTE signal values and
     * has no band column. The device, battery and trailing columns keep the LTE order.
     */
    public static String toCsvInThreeG(MeasurementSnapshot currentSnapshot, char delimiterCharacter, Context context, String datasetevent) {
        // Read at format time as in the LTE row; a null result writes null in both signal columns.
        SdkSignalParameters values3g = ReceiverManager.getInstance(context).getSignalParameters();

        StringBuilder stringBuilder = new StringBuilder();
        // The null rules match the LTE row: networkParams and deviceParams must be set, missing
        // throughput becomes 0.0, and the CPU and memory list needs at least seven entries. For
        // example, an RSCP of -95 is written as -95, while a stored -9999 or Integer.MAX_VALUE is
        // written as null.
        stringBuilder.append(currentSnapshot.networkParams.getNetworkType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getCapturedOn())
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMcc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMnc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getCellId()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getLac()))
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLatitude())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLongitude())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getConnectionType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getNetworkSubtype())
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams.getOperatorName()))
                .append(delimiterCharacter).append(values3g == null ? null : formatInteger(values3g.getRscp()))
                .append(delimiterCharacter).append(values3g == null ? null : formatInteger(values3g.getEcNo()))
                .append(delimiterCharacter).append((currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getDownload().getValue())))
                .append(delimiterCharacter).append(currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getUpload().getValue()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImsi())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImei())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getMake())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModel())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getDeviceOS())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getVersionName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModuleName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBasebandVersion())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBuildNumber())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(2))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(6))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsdualSimCardReady())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getMobileNumber())
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getPlugStatus()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryLevel() + " %"))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryVoltage()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryTemperature()))
                .append(delimiterCharacter).append(currentSnapshot.batteryParams == null ? null : currentSnapshot.batteryParams.isChargingStatus())
                .append(delimiterCharacter).append(currentSnapshot.neighbourParams == null ? null : formatNeighbours(currentSnapshot.neighbourParams))
                .append(delimiterCharacter).append(datasetevent)
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getGPSEnabled())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV4())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV6())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsEnterprise());

        Log.d(TAG, stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Produces 40 fields. It follows the 3G layout but adds PSC right after LAC and writes RxLevel
     * and RxQuality in the two signal columns.
     */
    public static String toCsvInTwoG(MeasurementSnapshot currentSnapshot, char delimiterCharacter, Context context, String datasetevent) {
        SdkSignalParameters values2g = ReceiverManager.getInstance(context).getSignalParameters();

        StringBuilder stringBuilder = new StringBuilder();
        // The same preconditions as the other radio rows apply. A null values2g writes null for
        // both RxLevel and RxQuality. A missing neighbourParams, or a neighbour list that was
        // never set, writes null in the neighbour column.
        stringBuilder.append(currentSnapshot.networkParams.getNetworkType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getCapturedOn())
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMcc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMnc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getCellId()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getLac()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getPsc()))
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLatitude())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLongitude())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getConnectionType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getNetworkSubtype())
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams.getOperatorName()))
                .append(delimiterCharacter).append(values2g == null ? null : formatInteger(values2g.getRxLevel()))
                .append(delimiterCharacter).append(values2g == null ? null : formatInteger(values2g.getRxquality()))
                .append(delimiterCharacter).append((currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getDownload().getValue())))
                .append(delimiterCharacter).append(currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getUpload().getValue()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImsi())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImei())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getMake())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModel())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getDeviceOS())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getVersionName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModuleName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBasebandVersion())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBuildNumber())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(2))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(6))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsdualSimCardReady())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getMobileNumber())
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getPlugStatus()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryLevel() + " %"))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryVoltage()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryTemperature()))
                .append(delimiterCharacter).append(currentSnapshot.batteryParams == null ? null : currentSnapshot.batteryParams.isChargingStatus())
                .append(delimiterCharacter).append(currentSnapshot.neighbourParams == null ? null : formatNeighbours(currentSnapshot.neighbourParams))
                .append(delimiterCharacter).append(datasetevent)
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getGPSEnabled())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV4())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getIpV6())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsEnterprise());

        Log.d(TAG, stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Produces 47 fields for any connection, including Wi-Fi. After the location, connection and
     * device columns it writes SSID and BSSID, then the battery group, band, charging state and
     * datasetevent. Next come the network type chosen below, the full set of cellular identifiers,
     * and all eight signal values from LTE, 3G and 2G. Unlike the per-technology rows, it has no
     * neighbour, dual-SIM, mobile-number or IP columns.
     */
    public static String toCsvAll(MeasurementSnapshot currentSnapshot, char delimiterCharacter, Context context, String datasetevent) {

        // With no Wi-Fi group in the snapshot the type is the literal NONE. Otherwise it is the
        // SIM information stored by collectWifi, which fills that field in only while Wi-Fi is
        // connected.
        String networkType = ((currentSnapshot.wifiParams == null) ? "NONE" :((SignalParamsWiFi) currentSnapshot.wifiParams).getNetworkTypeWhenWifi());

        // Unlike the per-technology rows, this lookup passes the chosen type to ReceiverManager. A
        // null result writes null in all eight signal columns.
        SdkSignalParameters values = ReceiverManager.getInstance(context).getSignalParameters(networkType);

        StringBuilder builder = new StringBuilder();

        // The same preconditions hold: networkParams and deviceParams must be set, missing
        // throughput is 0.0, and a non-null CPU and memory list needs seven entries. SSID and
        // BSSID are written as null when wifiParams is null. The chosen network type is column 28,
        // right after datasetevent.
        builder.append(currentSnapshot.networkParams.getNetworkType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getCapturedOn())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLatitude())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLongitude())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getConnectionType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getNetworkSubtype())
                .append(delimiterCharacter).append(currentSnapshot.wifiParams == null ? null : ((SignalParamsWiFi) currentSnapshot.wifiParams).getSsid())
                .append(delimiterCharacter).append((currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getDownload().getValue())))
                .append(delimiterCharacter).append(currentSnapshot.throughputParams == null ? 0 : sanitizeDouble(currentSnapshot.throughputParams.getUpload().getValue()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImei())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getMake())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModel())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getDeviceOS())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getVersionName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModuleName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBasebandVersion())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBuildNumber())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(2))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(6))
                .append(delimiterCharacter).append(currentSnapshot.wifiParams == null ? null : ((SignalParamsWiFi) currentSnapshot.wifiParams).getBssid())
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getPlugStatus()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryLevel() + " %"))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryVoltage()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryTemperature()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams == null ? null :currentSnapshot.networkParams.getBand()))
                .append(delimiterCharacter).append(currentSnapshot.batteryParams == null ? null : currentSnapshot.batteryParams.isChargingStatus())
                .append(delimiterCharacter).append(datasetevent)
                .append(delimiterCharacter).append(networkType)
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMcc()))
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getMnc()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.networkParams.getOperatorName()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImsi())
                .append(delimiterCharacter).append(formatInteger(currentSnapshot.networkParams.getCellId()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getPci()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getTac()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getLac()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams == null ? null : formatInteger(currentSnapshot.networkParams.getPsc()))
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getGPSEnabled())
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRsrp()) )
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRsrq()))
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRssi()))
                .append(delimiterCharacter).append(values == null ? null : formatDouble(values.getSinr()))
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRxLevel()))
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRxquality()))
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getRscp()))
                .append(delimiterCharacter).append(values == null ? null : formatInteger(values.getEcNo()))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsEnterprise());

        Log.d(TAG, builder.toString());
        SignalCsvFormatter.class.getSimpleName();
        return builder.toString();
    }

    /**
     * Produces 22 fields with no radio identifiers or signal values: type, capture time, location,
     * device, CPU and memory, battery, datasetevent, GPS flag and enterprise flag. It is the only
     * layout that reads nothing from ReceiverManager.
     */
    public static String toCsvBasic(MeasurementSnapshot currentSnapshot, char delimiterCharacter, Context context, String datasetevent) {
        StringBuilder builder = new StringBuilder();
        // Only networkParams and deviceParams are required here. The location and battery groups
        // may be null, and each of their columns then writes null.
        builder.append(currentSnapshot.networkParams.getNetworkType())
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getCapturedOn())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLatitude())
                .append(delimiterCharacter).append(currentSnapshot.locationParams == null ? null : currentSnapshot.locationParams.getLongitude())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getImei())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getMake())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModel())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getDeviceOS())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getVersionName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getModuleName())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBasebandVersion())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getBuildNumber())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(2))
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getCpuAndMemoryUsage() == null ? null : currentSnapshot.deviceParams.getCpuAndMemoryUsage().get(6))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getPlugStatus()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryLevel() + " %"))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryVoltage()))
                .append(delimiterCharacter).append(formatString(currentSnapshot.batteryParams == null ? null :currentSnapshot.batteryParams.getBatteryTemperature()))
                .append(delimiterCharacter).append(currentSnapshot.batteryParams == null ? null : currentSnapshot.batteryParams.isChargingStatus())
                .append(delimiterCharacter).append(datasetevent)
                .append(delimiterCharacter).append(currentSnapshot.networkParams.getGPSEnabled())
                .append(delimiterCharacter).append(currentSnapshot.deviceParams.getIsEnterprise());


        Log.d(TAG, builder.toString());
        return builder.toString();
    }

    /**
     * Turns an Integer into column text and maps absent values to null. For example, -105 becomes
     * -105, while null, Integer.MAX_VALUE (2147483647) and -9999 all become null, which append
     * then prints as null.
     */
    private static String formatInteger(Integer value) {
        // Integer.MAX_VALUE matches the constant Android's cell info classes use for an
        // unavailable field, and -9999 is treated the same way. The comparisons unbox value only
        // after the null test has passed, so a null never throws here.
        if(value == null || value == Integer.MAX_VALUE || value == -9999) {
            return null;
        }

        return String.valueOf(value);
    }

    /**
     * Doubles follow the same rule without the MAX_VALUE check. Null, -9999 (compared as -9999.0)
     * and NaN become null, while 12.5 becomes 12.5.
     */
    private static String formatDouble(Double value) {
        if(value == null || value == -9999 || value.isNaN()) {
            return null;
        }

        return String.valueOf(value);
    }

    /**
     * An empty string is reported as null, so empty and missing text both print as null in the
     * row. Any other value is returned unchanged.
     */
    private static String formatString(String value) {
        if(value == null || value.isEmpty()) {
            return null;
        }

        return String.valueOf(value);
    }

    // Commas are replaced so the JSON does not break the CSV columns
    private static String formatNeighbours(NeighbourInfoParams neighbourInfoParams) {
        // A NeighbourInfoParams whose list was never set writes null. Otherwise the whole object
        // is serialized, not just the list, so an empty list still produces a JSON object.
        if(neighbourInfoParams.getNeighbourList() != null){
            String json = new Gson().toJson(neighbourInfoParams);
            // In replaceAll the comma has no special regex meaning, so every comma is replaced:
            // {"a":1,"b":2} becomes {"a":1_"b":2}. Only commas are rewritten, whatever
            // delimiterCharacter is.
            return json.replaceAll(",","_");
        }

       return null;
    }

    /**
     * Used only for the throughput columns: null, -9999 and NaN become 0.0 instead of null, and
     * 3.75 stays 3.75. It never returns null, which the ternaries that unbox its result to double
     * rely on.
     */
    private static Double sanitizeDouble(Double value) {
        if (value == null || value == -9999 || value.isNaN()) {
            return 0.0;
        }

        return value;
    }
}
