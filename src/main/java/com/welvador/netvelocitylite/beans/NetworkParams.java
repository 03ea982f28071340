/*
 * Holds one capture of readings as plain mutable properties: each setter stores its argument as
 * given, with no checks, conversions or derived values, and each getter returns the stored value.
 * Fields of boxed types start as null, so null means the reading was never set; the two primitive
 * flags, chargerConnected and gpsEnabled, start as false and cannot tell unset from false. Nothing
 * is synchronized, so filling it on one thread and reading it on another needs ordering from
 * outside.
 */
package com.welvador.netvelocitylite.beans;

/**
 * The radio, cell, Wi-Fi, battery, location and device readings of one test, as NetworkCollector
 * captures them.
 */
public class NetworkParams {

    private String apnName;
    private String appName;
    private String appVersion;
    /**
     * Battery readings are kept as text, in whatever form the caller formats them, so sorting or
     * arithmetic on them needs parsing first.
     */
    private String batteryLevel;
    private String batteryTemperature;
    private String batteryVoltage;
    private String callState;
    private Integer cellId;
    private String cellTechnology;
    /**
     * Primitive: reads false both when no charger is attached and when the setter was never
     * called.
     */
    private boolean chargerConnected;
    private String connectionType;
    private String connectivityStatus;
    /**
     * Device and SIM identifiers are stored as the given text, with no masking or format check.
     */
    private String deviceId;
    /**
     * Boxed Boolean, so it has three states: true, false, and null for not determined.
     */
    private Boolean dualSim;
    private Integer ecio;
    /**
     * Like chargerConnected, false until set, so an unread GPS state looks the same as GPS off.
     */
    private boolean gpsEnabled;
    private Integer gsmBitErrorRate;
    private Integer gsmSignalStrength;
    /**
     * A second cell id kept as text beside the numeric cellId; the two are set separately and
     * nothing keeps them in step.
     */
    private String jioCellId;
    private Integer lac;
    /**
     * Latency and reliability are Doubles set from outside; this class computes neither.
     */
    private Double latency;
    /**
     * Latitude and longitude stay null until set, which keeps a missing position apart from a real
     * point at 0.0, 0.0.
     */
    private Double latitude;
    private Double longitude;
    private Integer lteSignalStrength;
    private String macAddress;
    /**
     * MCC and MNC are stored as numbers, so leading zeros are lost: an MNC of 05 and one of 5 both
     * read back as 5, and a code's digit count must come from elsewhere.
     */
    private Integer mcc;
    private Integer mnc;
    private String networkType;
    private String operatorName;
    private Integer pci;
    /**
     * PLMNs are kept as text, unlike mcc and mnc, so their digits, leading zeros included, stay as
     * the caller gave them.
     */
    private String primaryPlmn;
    private Integer psc;
    private Double reliability;
    /**
     * RSRP, RSRQ and SNR each hold one reading as set, with no range check; SNR is a Double, the
     * other two whole numbers.
     */
    private Integer rsrp;
    private Integer rsrq;
    private String secondaryPlmn;
    private String sim1Operator;
    private String sim2Operator;
    private String simSerialNumber;
    private String simState;
    private Double snr;
    private String subscriberId;
    private Integer tac;
    /**
     * A boxed Long with no unit or clock fixed here; null until set.
     */
    private Long timestamp;
    private Integer umtsBitErrorRate;
    private Integer umtsSignalStrength;
    private String wifiBand;

    /**
     * Each setter overwrites its field, null included, so a later partial capture can clear a
     * value set earlier.
     */
    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    /**
     * Getters return the boxed value itself, so a caller unboxing into an int must check for null
     * first or get a NullPointerException.
     */
    public Integer getCellId() {
        return cellId;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public String getCellTechnology() {
        return cellTechnology;
    }

    public void setCellTechnology(String cellTechnology) {
        this.cellTechnology = cellTechnology;
    }

    public boolean isChargerConnected() {
        return chargerConnected;
    }

    public void setChargerConnected(boolean chargerConnected) {
        this.chargerConnected = chargerConnected;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setConnectivityStatus(String connectivityStatus) {
        this.connectivityStatus = connectivityStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getDualSim() {
        return dualSim;
    }

    public void setDualSim(Boolean dualSim) {
        this.dualSim = dualSim;
    }

    public Integer getEcio() {
        return ecio;
    }

    public void setEcio(Integer ecio) {
        this.ecio = ecio;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public void setGsmBitErrorRate(Integer gsmBitErrorRate) {
        this.gsmBitErrorRate = gsmBitErrorRate;
    }

    public Integer getGsmSignalStrength() {
        return gsmSignalStrength;
    }

    public void setGsmSignalStrength(Integer gsmSignalStrength) {
        this.gsmSignalStrength = gsmSignalStrength;
    }

    public void setJioCellId(String jioCellId) {
        this.jioCellId = jioCellId;
    }

    public Integer getLac() {
        return lac;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setLatency(Double latency) {
        this.latency = latency;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getLteSignalStrength() {
        return lteSignalStrength;
    }

    public void setLteSignalStrength(Integer lteSignalStrength) {
        this.lteSignalStrength = lteSignalStrength;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getPci() {
        return pci;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPrimaryPlmn(String primaryPlmn) {
        this.primaryPlmn = primaryPlmn;
    }

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setReliability(Double reliability) {
        this.reliability = reliability;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public Integer getRsrq() {
        return rsrq;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public void setSecondaryPlmn(String secondaryPlmn) {
        this.secondaryPlmn = secondaryPlmn;
    }

    public void setSim1Operator(String sim1Operator) {
        this.sim1Operator = sim1Operator;
    }

    public void setSim2Operator(String sim2Operator) {
        this.sim2Operator = sim2Operator;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public Double getSnr() {
        return snr;
    }

    public void setSnr(Double snr) {
        this.snr = snr;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public Integer getTac() {
        return tac;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUmtsBitErrorRate(Integer umtsBitErrorRate) {
        this.umtsBitErrorRate = umtsBitErrorRate;
    }

    public Integer getUmtsSignalStrength() {
        return umtsSignalStrength;
    }

    public void setUmtsSignalStrength(Integer umtsSignalStrength) {
        this.umtsSignalStrength = umtsSignalStrength;
    }

    public String getWifiBand() {
        return wifiBand;
    }

    public void setWifiBand(String wifiBand) {
        this.wifiBand = wifiBand;
    }
}
