/*
 * Holds the measurements and context of one recorded network test as plain mutable fields: cell
 * identifiers, min/max/avg signal readings, upload and download rates, ping and packet counts,
 * three timed URL fetches, and device, battery and location details. Each value arrives through
 * its setter and stays null (or false, or 0 for the primitive fields) until then; no accessor
 * checks or derives anything. csvRowForType reads the type field and hands off to one of four row
 * builders, each joining a fixed, ordered subset of the fields with commas and passing chosen
 * free-text values through csv. toString prints nearly all fields, including several that no CSV
 * row carries.
 */
package com.welvador.netvelocitylite.beans;

public class TestHistory implements CsvInterface {
    /**
     * id appears in toString but in none of the CSV rows, so a row on its own carries no copy of
     * this key.
     */
    private Integer id;
    private Integer userid;
    /**
     * startedOn is the fourth column of every row layout, while endedOn is written by none of
     * them. Both are Long wrappers, so an unset one prints as "null".
     */
    private Long startedOn;
    private Long endedOn;
    /**
     * The 2G, 3G and LTE rows write mnc first and then mcc, but the WiFi row writes mcc first
     * (column 69) and mnc after it (column 70), so readers must map these columns per layout.
     */
    private Integer mnc;
    private Integer mcc;
    /**
     * pci reaches only the LTE and WiFi rows, tac likewise only LTE and WiFi, lac only 2G, 3G and
     * WiFi; cellId is the one cell identifier that all four rows write.
     */
    private Integer pci;
    private Integer cellId;
    private Integer tac;
    private Integer lac;
    /**
     * The RxLevel and Rxquality triples fill columns 9 to 14 of the 2G row; the WiFi row takes
     * only avgRxLevel and avgRxquality, at columns 84 and 85.
     */
    private Integer minRxLevel;
    private Integer maxRxLevel;
    private Integer avgRxLevel;
    private Integer minRxquality;
    private Integer maxRxquality;
    private Integer avgRxquality;
    /**
     * psc reaches only the 3G row, as column 9 right after lac, and the WiFi row, as column 77.
     */
    private Integer psc;
    /**
     * Double coordinates print through Double.toString, so 12.9716 prints as 12.9716, but a
     * magnitude below 0.001 switches to E notation, e.g. 0.0005 prints as 5.0E-4.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    /**
     * gpsAccuracy is a Float, so it is printed with float precision, e.g. 3.5f prints as 3.5; it
     * is the eighth column of the WiFi row and follows address in the others.
     */
    private Float gpsAccuracy;
    /**
     * The RSRP, RSRQ and RSSI triples (Integer) and the SINR triple (Double) fill columns 14 to 25
     * of the LTE row in that order; the WiFi row takes only their averages, at columns 78 to 81.
     */
    private Integer minRsrp;
    private Integer maxRsrp;
    private Integer avgRsrp;
    private Integer minRsrq;
    private Integer maxRsrq;
    private Integer avgRsrq;
    private Integer minRssi;
    private Integer maxRssi;
    private Integer avgRssi;
    private Double minSinr;
    private Double maxSinr;
    private Double avgSinr;
    /**
     * The RSCP and EcNo triples fill columns 14 to 19 of the 3G row; the WiFi row keeps only
     * avgRscp and avgEcNo, at columns 82 and 83.
     */
    private Integer minRscp;
    private Integer maxRscp;
    private Integer avgRscp;
    private Integer minEcNo;
    private Integer maxEcNo;
    private Integer avgEcNo;
    /**
     * The EcIo triple is written by no CSV row; it shows only through its accessors and toString.
     */
    private Integer minEcIo;
    private Integer maxEcIo;
    private Integer avgEcIo;

    /**
     * These WiFi RSSI values are kept apart from the cellular RSSI triple above: the WiFi row
     * writes them at columns 57 to 59 and the cellular avgRssi separately at column 80.
     */
    private Integer wifiMinRssi;
    private Integer wifiMaxRssi;
    private Integer wifiAvgRssi;

    /**
     * type picks the CSV layout in csvRowForType, compared without regard to case; networkSubtype
     * only fills column 2 and never steers the layout.
     */
    private String type;
    private String networkSubtype;
    /**
     * The same fourteen-column run (upload, download and latency triples, then the two packet
     * counts, pcktLoss, time and jitter) appears in every row, starting at column 19 in 2G, 20 in
     * 3G, 26 in LTE and 9 in WiFi. As Doubles, values of 10 million or more print in E notation,
     * e.g. 12345678.0 prints as 1.2345678E7.
     */
    private Double minUlRate;
    private Double maxUlRate;
    private Double avgUlRate;
    private Double minDlRate;
    private Double maxDlRate;
    private Double avgDlRate;

    /**
     * dlPoints and ulPoints are written by no CSV row; only toString prints them, in full, which
     * can make that string long if they hold many points.
     */
    private String dlPoints;
    private String ulPoints;

    private Double minLatency;
    private Double maxLatency;
    private Double avgLatency;
    /**
     * Packet counts are Doubles, so a count of 10 packets prints as 10.0 in every row.
     */
    private Double pcktTransmitted;
    private Double pcktReceived;
    private Double pcktLoss;
    private Double time;
    private Double jitter;
    /**
     * In the 2G, 3G and LTE rows clientOperatorName sits just before the two ping addresses, at
     * columns 33 to 35 in 2G; the ping addresses themselves are written as they are, without csv.
     */
    private String clientOperatorName;
    private String clientPingIpAddress;
    private String destinationPingIpAddress;

    // WiFi fields
    private String ssid;
    /**
     * bssid is written by no CSV row and shows only in toString.
     */
    private String bssid;
    /**
     * The link speed triple is Double and occupies columns 26 to 28 of the WiFi row.
     */
    private Double minLinkspeed;
    private Double maxLinkspeed;
    private Double avgLinkspeed;

    /**
     * securityType and channel are written as they are, at columns 29 and 30 of the WiFi row, just
     * ahead of the SNR triple at 31 to 33.
     */
    private String securityType;
    private Integer channel;
    private Integer minSnr;
    private Integer maxSnr;
    private Integer avgSnr;
    /**
     * The noise triple is written by no CSV row; toString is the only output that shows it.
     */
    private Double minNoise;
    private Double maxNoise;
    private Double avgNoise;

    /**
     * frequency, like the noise triple, appears only in toString and not in any row.
     */
    private Integer frequency;

    /**
     * Each of the three URL slots has a response code and a browse time; all nine values appear in
     * every row, URLs first, then codes, then times, e.g. columns 36 to 44 in 2G. The URLs are
     * written as they are, not through csv.
     */
    private String url1;
    private String url2;
    private String url3;
    private Integer url1ResponseCode;
    private Integer url2ResponseCode;
    private Integer url3ResponseCode;
    private Double url1BrowseTime;
    private Double url2BrowseTime;
    private Double url3BrowseTime;

    /**
     * Only the three per-URL browse times reach the CSV rows; avgBrowseTime is shown by toString
     * alone.
     */
    private Double avgBrowseTime;

    /**
     * isUploaded is an Integer rather than a boolean, null until set, and is not part of any row.
     */
    private Integer isUploaded;

    /**
     * imsi and imei appear in every row: adjacent in the cellular rows (45 and 46 in 2G), but
     * split in the WiFi row, where imei is column 43 and imsi column 72.
     */
    private String imsi;
    private String imei;
    private String make;
    private String model;
    private String deviceOS;
    /**
     * pinName and youtubeDlAvg are read only by toString.
     */
    private String pinName;

    private Double youtubeDlAvg;

    /**
     * starRating is an Integer written in every row, right after deviceOS.
     */
    private Integer starRating;
    private String netvelocityId;
    private String versionName;
    private String nvModule;
    private String baseband;
    private String buildNumber;
    private String cpuUsage;
    private String memoryUsage;
    private String macAddress;
    /**
     * isDualSimCardReady is a Boolean wrapper, so it has three states; an unset value prints as
     * null in the 2G, 3G and LTE rows, and the WiFi row does not carry it.
     */
    private Boolean isDualSimCardReady;
    private String mobileNumber;
    /**
     * These four capture flags are primitive booleans, false until set, and none of them is
     * written to any CSV row.
     */
    private boolean isEcNoCaptured;
    private boolean isRxQualityCaptured;
    private boolean isWiFiSnrCapturedHistory;
    private boolean isWiFiRssiCapturedHistory;

    /**
     * internalIp is shown only by toString, whereas ipV4 and ipV6 further down reach the cellular
     * rows.
     */
    private String internalIp;
    private String userComment;
    /**
     * chargerConnected is a primitive boolean, so a row shows false both when it was never set and
     * when it was set to false, unlike the wrapper fields, which show null when unset.
     */
    private boolean chargerConnected;
    /**
     * Battery level, voltage and temperature are held as Strings and copied into the rows
     * verbatim, not through csv.
     */
    private String batteryLevel;
    private String voltage;
    private String temperature;

    /**
     * sectorId and eNodeBId can only be set from outside and appear only in toString.
     */
    private Integer sectorId;
    private Integer eNodeBId;

    /**
     * gpsTime is a primitive long, 0 until set, and appears only in toString.
     */
    private long gpsTime;

    /**
     * activeTestType comes right after temperature in 2G and 3G and right after band in LTE and
     * WiFi; nearestServerIP follows nearestServerCity in every row and is written as it is.
     */
    private String activeTestType;
    private String neighboursInfo;
    private String nearestServerCity;
    private String nearestServerIP;
    private String locationSource;

    /**
     * isEnterprise is a String, so whatever text was set is copied into the rows; nothing turns it
     * into true or false.
     */
    private String isEnterprise;

    private String testNotificationId;

    /**
     * deviceChipSet, deviceSerialNo, deviceSocModel and deviceCoreArch, then isManual, form the
     * last five columns of every row in that order.
     */
    private String deviceChipSet;
    private String deviceSerialNo;
    private String deviceSocModel;
    private String deviceCoreArch;
    /**
     * isManual is a String and always the final column of every row layout.
     */
    private String isManual;

    /**
     * networkTypeWhenWifi and operatorNameWhenWifi are written only by the WiFi row, at columns 68
     * and 71; the operator name goes through csv there.
     */
    private String networkTypeWhenWifi;
    private String operatorNameWhenWifi;
    private String ipV4;
    private String ipV6;
    /**
     * gpsStatus is in every row; band is only in the LTE row (column 72) and the WiFi row (column
     * 64).
     */
    private String gpsStatus;
    private String band;

    private Boolean addressFlag;
    private Integer tileX;
    private Integer tileY;
    private Long resultTime;

    /**
     * addressFlag is a Boolean wrapper, so this can return null; unboxing the result in a
     * condition would then throw NullPointerException.
     */
    public Boolean getAddressFlag() {
        return addressFlag;
    }

    public void setTileX(Integer tileX) {
        this.tileX = tileX;
    }

    public void setTileY(Integer tileY) {
        this.tileY = tileY;
    }

    public void setResultTime(Long resultTime) {
        this.resultTime = resultTime;
    }

    public String getTestNotificationId() {
        return testNotificationId;
    }

    public void setTestNotificationId(String testNotificationId) {
        this.testNotificationId = testNotificationId;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public String getOperatorNameWhenWifi() {
        return operatorNameWhenWifi;
    }

    public void setOperatorNameWhenWifi(String operatorNameWhenWifi) {
        this.operatorNameWhenWifi = operatorNameWhenWifi;
    }

    public String getNearestServerCity() {
        return nearestServerCity;
    }

    public void setNearestServerCity(String nearestServerCity) {
        this.nearestServerCity = nearestServerCity;
    }

    public String getNearestServerIP() {
        return nearestServerIP;
    }

    public void setNearestServerIP(String nearestServerIP) {
        this.nearestServerIP = nearestServerIP;
    }

    public String getNeighboursInfo() {
        return neighboursInfo;
    }

    public void setNeighboursInfo(String neighboursInfo) {
        this.neighboursInfo = neighboursInfo;
    }

    public String getActiveTestType() {
        return activeTestType;
    }

    public void setActiveTestType(String activeTestType) {
        this.activeTestType = activeTestType;
    }

    /**
     * The parameter is a primitive long, so passing a null Long here throws NullPointerException
     * during unboxing.
     */
    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setSectorId(Integer sectorId) {
        this.sectorId = sectorId;
    }

    public void setENodeBId(Integer eNodeBId) {
        this.eNodeBId = eNodeBId;
    }

    public boolean isChargerConnected() {
        return chargerConnected;
    }

    public void setChargerConnected(boolean chargerConnected) {
        this.chargerConnected = chargerConnected;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    /**
     * Returns false until setEcNoCaptured(true) has been called, since the field is a primitive
     * boolean.
     */
    public boolean isEcNoCaptured() {
        return isEcNoCaptured;
    }

    public void setEcNoCaptured(boolean ecNoCaptured) {
        isEcNoCaptured = ecNoCaptured;
    }

    public boolean isRxQualityCaptured() {
        return isRxQualityCaptured;
    }

    public void setRxQualityCaptured(boolean rxQualityCaptured) {
        isRxQualityCaptured = rxQualityCaptured;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * Returns a Boolean wrapper that is null until set; a plain if on the result throws
     * NullPointerException in that case.
     */
    public Boolean isDualSimCardReady() {
        return isDualSimCardReady;
    }

    public void setDualSimCardReady(Boolean dualSimCardReady) {
        isDualSimCardReady = dualSimCardReady;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Long getStartedOn() {
        return startedOn;
    }

    public void setStartedOn(Long startedOn) {
        this.startedOn = startedOn;
    }

    public Long getEndedOn() {
        return endedOn;
    }

    public void setEndedOn(Long endedOn) {
        this.endedOn = endedOn;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public Integer getPci() {
        return pci;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public Integer getCellId() {
        return cellId;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public Integer getTac() {
        return tac;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public Integer getLac() {
        return lac;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public Integer getMinRxLevel() {
        return minRxLevel;
    }

    public void setMinRxLevel(Integer minRxLevel) {
        this.minRxLevel = minRxLevel;
    }

    public Integer getMaxRxLevel() {
        return maxRxLevel;
    }

    public void setMaxRxLevel(Integer maxRxLevel) {
        this.maxRxLevel = maxRxLevel;
    }

    public Integer getAvgRxLevel() {
        return avgRxLevel;
    }

    public void setAvgRxLevel(Integer avgRxLevel) {
        this.avgRxLevel = avgRxLevel;
    }

    public Integer getMinRxquality() {
        return minRxquality;
    }

    public void setMinRxquality(Integer minRxquality) {
        this.minRxquality = minRxquality;
    }

    public Integer getMaxRxquality() {
        return maxRxquality;
    }

    public void setMaxRxquality(Integer maxRxquality) {
        this.maxRxquality = maxRxquality;
    }

    public Integer getAvgRxquality() {
        return avgRxquality;
    }

    public void setAvgRxquality(Integer avgRxquality) {
        this.avgRxquality = avgRxquality;
    }

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGpsAccuracy(Float gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public Integer getMinRsrp() {
        return minRsrp;
    }

    public void setMinRsrp(Integer minRsrp) {
        this.minRsrp = minRsrp;
    }

    public Integer getMaxRsrp() {
        return maxRsrp;
    }

    public void setMaxRsrp(Integer maxRsrp) {
        this.maxRsrp = maxRsrp;
    }

    public Integer getAvgRsrp() {
        return avgRsrp;
    }

    public void setAvgRsrp(Integer avgRsrp) {
        this.avgRsrp = avgRsrp;
    }

    public Integer getMinRsrq() {
        return minRsrq;
    }

    public void setMinRsrq(Integer minRsrq) {
        this.minRsrq = minRsrq;
    }

    public Integer getMaxRsrq() {
        return maxRsrq;
    }

    public void setMaxRsrq(Integer maxRsrq) {
        this.maxRsrq = maxRsrq;
    }

    public Integer getAvgRsrq() {
        return avgRsrq;
    }

    public void setAvgRsrq(Integer avgRsrq) {
        this.avgRsrq = avgRsrq;
    }

    public Integer getMinRssi() {
        return minRssi;
    }

    public void setMinRssi(Integer minRssi) {
        this.minRssi = minRssi;
    }

    public Integer getMaxRssi() {
        return maxRssi;
    }

    public void setMaxRssi(Integer maxRssi) {
        this.maxRssi = maxRssi;
    }

    public Integer getAvgRssi() {
        return avgRssi;
    }

    public void setAvgRssi(Integer avgRssi) {
        this.avgRssi = avgRssi;
    }

    public Double getMinSinr() {
        return minSinr;
    }

    public void setMinSinr(Double minSinr) {
        this.minSinr = minSinr;
    }

    public Double getMaxSinr() {
        return maxSinr;
    }

    public void setMaxSinr(Double maxSinr) {
        this.maxSinr = maxSinr;
    }

    public Double getAvgSinr() {
        return avgSinr;
    }

    public void setAvgSinr(Double avgSinr) {
        this.avgSinr = avgSinr;
    }

    public Integer getMinRscp() {
        return minRscp;
    }

    public void setMinRscp(Integer minRscp) {
        this.minRscp = minRscp;
    }

    public Integer getMaxRscp() {
        return maxRscp;
    }

    public void setMaxRscp(Integer maxRscp) {
        this.maxRscp = maxRscp;
    }

    public Integer getAvgRscp() {
        return avgRscp;
    }

    public void setAvgRscp(Integer avgRscp) {
        this.avgRscp = avgRscp;
    }

    public Integer getMinEcNo() {
        return minEcNo;
    }

    public void setMinEcNo(Integer minEcNo) {
        this.minEcNo = minEcNo;
    }

    public Integer getMaxEcNo() {
        return maxEcNo;
    }

    public void setMaxEcNo(Integer maxEcNo) {
        this.maxEcNo = maxEcNo;
    }

    public Integer getAvgEcNo() {
        return avgEcNo;
    }

    public void setAvgEcNo(Integer avgEcNo) {
        this.avgEcNo = avgEcNo;
    }

    public Integer getMinEcIo() {
        return minEcIo;
    }

    public void setMinEcIo(Integer minEcIo) {
        this.minEcIo = minEcIo;
    }

    public Integer getMaxEcIo() {
        return maxEcIo;
    }

    public void setMaxEcIo(Integer maxEcIo) {
        this.maxEcIo = maxEcIo;
    }

    public Integer getAvgEcIo() {
        return avgEcIo;
    }

    public void setAvgEcIo(Integer avgEcIo) {
        this.avgEcIo = avgEcIo;
    }

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public Double getMinUlRate() {
        return minUlRate;
    }

    public void setMinUlRate(Double minUlRate) {
        this.minUlRate = minUlRate;
    }

    public Double getMaxUlRate() {
        return maxUlRate;
    }

    public void setMaxUlRate(Double maxUlRate) {
        this.maxUlRate = maxUlRate;
    }

    public Double getAvgUlRate() {
        return avgUlRate;
    }

    public void setAvgUlRate(Double avgUlRate) {
        this.avgUlRate = avgUlRate;
    }

    public Double getMinDlRate() {
        return minDlRate;
    }

    public void setMinDlRate(Double minDlRate) {
        this.minDlRate = minDlRate;
    }

    public Double getMaxDlRate() {
        return maxDlRate;
    }

    public void setMaxDlRate(Double maxDlRate) {
        this.maxDlRate = maxDlRate;
    }

    public Double getAvgDlRate() {
        return avgDlRate;
    }

    public void setAvgDlRate(Double avgDlRate) {
        this.avgDlRate = avgDlRate;
    }


    public String getDlPoints() {
        return dlPoints;
    }

    public void setDlPoints(String dlPoints) {
        this.dlPoints = dlPoints;
    }

    public String getUlPoints() {
        return ulPoints;
    }

    public void setUlPoints(String ulPoints) {
        this.ulPoints = ulPoints;
    }

    public Double getMinLatency() {
        return minLatency;
    }

    public void setMinLatency(Double minLatency) {
        this.minLatency = minLatency;
    }

    public Double getMaxLatency() {
        return maxLatency;
    }

    public void setMaxLatency(Double maxLatency) {
        this.maxLatency = maxLatency;
    }

    public Double getAvgLatency() {
        return avgLatency;
    }

    public void setAvgLatency(Double avgLatency) {
        this.avgLatency = avgLatency;
    }

    public Double getPcktTransmitted() {
        return pcktTransmitted;
    }

    public void setPcktTransmitted(Double pcktTransmitted) {
        this.pcktTransmitted = pcktTransmitted;
    }

    public Double getPcktReceived() {
        return pcktReceived;
    }

    public void setPcktReceived(Double pcktReceived) {
        this.pcktReceived = pcktReceived;
    }

    public Double getPcktLoss() {
        return pcktLoss;
    }

    public void setPcktLoss(Double pcktLoss) {
        this.pcktLoss = pcktLoss;
    }

    public Double getJitter() {
        return jitter;
    }

    public void setJitter(Double jitter) {
        this.jitter = jitter;
    }

    public String getClientOperatorName() {
        return clientOperatorName;
    }

    public void setClientOperatorName(String clientOperatorName) {
        this.clientOperatorName = clientOperatorName;
    }

    public String getClientPingIpAddress() {
        return clientPingIpAddress;
    }

    public void setClientPingIpAddress(String clientPingIpAddress) {
        this.clientPingIpAddress = clientPingIpAddress;
    }

    public String getDestinationPingIpAddress() {
        return destinationPingIpAddress;
    }

    public void setDestinationPingIpAddress(String destinationPingIpAddress) {
        this.destinationPingIpAddress = destinationPingIpAddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getMinSnr() {
        return minSnr;
    }

    public void setMinSnr(Integer minSnr) {
        this.minSnr = minSnr;
    }

    public Integer getMaxSnr() {
        return maxSnr;
    }

    public void setMaxSnr(Integer maxSnr) {
        this.maxSnr = maxSnr;
    }

    public Integer getAvgSnr() {
        return avgSnr;
    }

    public void setAvgSnr(Integer avgSnr) {
        this.avgSnr = avgSnr;
    }

    public Double getMinNoise() {
        return minNoise;
    }

    public void setMinNoise(Double minNoise) {
        this.minNoise = minNoise;
    }

    public Double getMaxNoise() {
        return maxNoise;
    }

    public void setMaxNoise(Double maxNoise) {
        this.maxNoise = maxNoise;
    }

    public Double getAvgNoise() {
        return avgNoise;
    }

    public void setAvgNoise(Double avgNoise) {
        this.avgNoise = avgNoise;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public Integer getUrl1ResponseCode() {
        return url1ResponseCode;
    }

    public void setUrl1ResponseCode(Integer url1ResponseCode) {
        this.url1ResponseCode = url1ResponseCode;
    }

    public Integer getUrl2ResponseCode() {
        return url2ResponseCode;
    }

    public void setUrl2ResponseCode(Integer url2ResponseCode) {
        this.url2ResponseCode = url2ResponseCode;
    }

    public Integer getUrl3ResponseCode() {
        return url3ResponseCode;
    }

    public void setUrl3ResponseCode(Integer url3ResponseCode) {
        this.url3ResponseCode = url3ResponseCode;
    }

    public Double getUrl1BrowseTime() {
        return url1BrowseTime;
    }

    public void setUrl1BrowseTime(Double url1BrowseTime) {
        this.url1BrowseTime = url1BrowseTime;
    }

    public Double getUrl2BrowseTime() {
        return url2BrowseTime;
    }

    public void setUrl2BrowseTime(Double url2BrowseTime) {
        this.url2BrowseTime = url2BrowseTime;
    }

    public Double getUrl3BrowseTime() {
        return url3BrowseTime;
    }

    public void setUrl3BrowseTime(Double url3BrowseTime) {
        this.url3BrowseTime = url3BrowseTime;
    }

    /**
     * An Integer, not a boolean: null until set, and any number may be stored.
     */
    public Integer getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Integer isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    /**
     * id is read through this getter and toString only; no CSV row includes it.
     */
    public Integer getId() {
        return id;
    }

    public void setWifiMinRssi(Integer wifiMinRssi) {
        this.wifiMinRssi = wifiMinRssi;
    }

    public void setWifiMaxRssi(Integer wifiMaxRssi) {
        this.wifiMaxRssi = wifiMaxRssi;
    }

    public void setWifiAvgRssi(Integer wifiAvgRssi) {
        this.wifiAvgRssi = wifiAvgRssi;
    }

    public Integer getWifiMinRssi() {
        return wifiMinRssi;
    }

    public Integer getWifiMaxRssi() {
        return wifiMaxRssi;
    }

    public Integer getWifiAvgRssi() {
        return wifiAvgRssi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public Double getMinLinkspeed() {
        return minLinkspeed;
    }

    public void setMinLinkspeed(Double minLinkspeed) {
        this.minLinkspeed = minLinkspeed;
    }

    public Double getMaxLinkspeed() {
        return maxLinkspeed;
    }

    public void setMaxLinkspeed(Double maxLinkspeed) {
        this.maxLinkspeed = maxLinkspeed;
    }

    public Double getAvgLinkspeed() {
        return avgLinkspeed;
    }

    public void setAvgLinkspeed(Double avgLinkspeed) {
        this.avgLinkspeed = avgLinkspeed;
    }

    public String getNetvelocityId() {
        return netvelocityId;
    }

    public void setNetvelocityId(String netvelocityId) {
        this.netvelocityId = netvelocityId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getNvModule() {
        return nvModule;
    }

    public void setNvModule(String nvModule) {
        this.nvModule = nvModule;
    }

    public String getBaseband() {
        return baseband;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(String cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public String getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(String memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public String getDeviceChipSet() {
        return deviceChipSet;
    }

    public void setDeviceChipSet(String deviceChipSet) {
        this.deviceChipSet = deviceChipSet;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getDeviceCoreArch() {
        return deviceCoreArch;
    }

    public void setDeviceCoreArch(String deviceCoreArch) {
        this.deviceCoreArch = deviceCoreArch;
    }

    public String getDeviceSocModel() {
        return deviceSocModel;
    }

    public void setDeviceSocModel(String deviceSocModel) {
        this.deviceSocModel = deviceSocModel;
    }

    public String getIsManual() {
        return isManual;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }

    /**
     * Builds the 2G layout, 79 columns: type, networkSubtype, userid and startedOn, then mnc, mcc,
     * cellId and lac, the RxLevel and Rxquality triples, location, the shared rate-and-latency
     * run, and the device, battery, server and chip tail. It has no band column, unlike the LTE
     * and WiFi rows. No line terminator is added, so whoever joins rows supplies it.
     */
    public String csvRow2G() {
        // Text fields that people or the network name (address, userComment, clientOperatorName,
        // neighboursInfo and the like) go through csv, so a comma in one stays in its column. Java
        // string concatenation turns a null reference into the text "null", so an
        // unset field is written as null and never as an empty column.
        return type + "," + networkSubtype + "," + userid + "," + startedOn +","+mnc+","+mcc+","+cellId+","+
                lac+","+minRxLevel+","+maxRxLevel+","+avgRxLevel+","+minRxquality+","+maxRxquality+","+avgRxquality+
                ","+latitude+","+longitude+","+csv(address)+","+gpsAccuracy+","+minUlRate+ "," + maxUlRate + "," + avgUlRate + "," +
                minDlRate + "," + maxDlRate +","+ avgDlRate+","+minLatency+","+maxLatency+","+avgLatency+","+pcktTransmitted+","+
                pcktReceived+","+pcktLoss+","+time+","+jitter+","+csv(clientOperatorName)+","+clientPingIpAddress+","+destinationPingIpAddress+
                ","+ url1 + "," + url2 + "," + url3 + "," + url1ResponseCode + "," + url2ResponseCode + "," + url3ResponseCode + ","+
                url1BrowseTime+","+url2BrowseTime+","+url3BrowseTime + ","+imsi+","+imei+","+csv(make)+","+csv(model)+","+deviceOS+","+ starRating+","+
                netvelocityId+","+versionName+","+nvModule+","+csv(baseband)+","+csv(buildNumber) +","+cpuUsage+","+memoryUsage + ","+ isDualSimCardReady+","+mobileNumber+","+csv(userComment)+","+chargerConnected+","+batteryLevel+","+voltage+","+temperature +","+
                activeTestType+","+csv(neighboursInfo)+","+csv(nearestServerCity)+","+nearestServerIP+","+
                gpsStatus + "," + ipV4+","+ipV6 + "," + locationSource + "," + testNotificationId + "," +isEnterprise + "," + deviceChipSet + "," +
                deviceSerialNo + "," + deviceSocModel + "," + deviceCoreArch+","+isManual;
    }

    /**
     * Builds the 3G layout, 80 columns: psc follows lac at column 9, and after gpsAccuracy the
     * RSCP and EcNo triples take the place of the 2G signal triples, so each later column sits one
     * place to the right of its 2G position, e.g. minUlRate is column 19 in 2G and 20 in 3G.
     */
    public String csvRow3G() {
        // Every field is concatenated unconditionally, so the row always has 80 columns no matter
        // which fields were set; unset wrappers simply take their column.
        return type + "," + networkSubtype + "," + userid + "," + startedOn +","+mnc+","+mcc+","+cellId+","+
                lac+","+ psc+","+latitude+","+longitude+","+csv(address)+","+gpsAccuracy + "," + minRscp+","+maxRscp+","+
                avgRscp+","+minEcNo+","+maxEcNo+","+avgEcNo+","+minUlRate+ "," + maxUlRate + "," + avgUlRate + "," +
                minDlRate + "," + maxDlRate +","+ avgDlRate+","+minLatency+","+maxLatency+","+avgLatency+","+pcktTransmitted+","+
                pcktReceived+","+pcktLoss+","+time+","+jitter+","+csv(clientOperatorName)+","+clientPingIpAddress+","+destinationPingIpAddress+
                ","+ url1 + "," + url2 + "," + url3 + "," + url1ResponseCode + "," + url2ResponseCode + "," + url3ResponseCode + ","+
                url1BrowseTime+","+url2BrowseTime+","+url3BrowseTime + ","+imsi+","+imei+","+csv(make)+","+csv(model)+","+deviceOS+","+starRating+","+
                netvelocityId+","+versionName+","+nvModule+","+csv(baseband)+","+csv(buildNumber) +","+cpuUsage+","+memoryUsage + ","+ isDualSimCardReady+","+mobileNumber+","+csv(userComment)+","+chargerConnected+","+batteryLevel+","+voltage+","+temperature +","+
                activeTestType+","+csv(neighboursInfo)+","+csv(nearestServerCity)+","+nearestServerIP+","+
                gpsStatus + "," + ipV4+","+ipV6 + "," + locationSource + "," + testNotificationId + "," +isEnterprise + "," + deviceChipSet + "," +
                deviceSerialNo + "," + deviceSocModel + "," + deviceCoreArch+","+isManual;
    }

    /**
     * Builds the LTE layout, 87 columns: pci comes before cellId, tac replaces lac, twelve
     * RSRP/RSRQ/RSSI/SINR columns follow gpsAccuracy, and band is inserted before activeTestType,
     * which shifts the server and chip tail one further place.
     */
    public String csvRowLte() {
        // The SINR triple is Double and the other LTE signal values Integer, so avgSinr 12.5
        // prints as 12.5 and avgRsrp -95 prints as -95; userComment lands at column 67 here,
        // against 60 in 2G.
        return type + "," + networkSubtype + "," + userid + "," + startedOn +","+mnc+","+mcc+","+pci+","+cellId+","+
                tac+","+latitude+","+longitude+","+csv(address)+","+gpsAccuracy + "," + minRsrp+","+maxRsrp+","+avgRsrp+","+
                minRsrq+","+maxRsrq+","+avgRsrq+","+minRssi+","+maxRssi+","+avgRssi+","+minSinr+","+maxSinr+","+
                avgSinr+","+minUlRate+ "," + maxUlRate + "," + avgUlRate + "," +
                minDlRate + "," + maxDlRate +","+ avgDlRate+","+minLatency+","+maxLatency+","+avgLatency+","+pcktTransmitted+","+
                pcktReceived+","+pcktLoss+","+time+","+jitter+","+csv(clientOperatorName)+","+clientPingIpAddress+","+destinationPingIpAddress+
                ","+ url1 + "," + url2 + "," + url3 + "," + url1ResponseCode + "," + url2ResponseCode + "," + url3ResponseCode + ","+
                url1BrowseTime+","+url2BrowseTime+","+url3BrowseTime + ","+imsi+","+imei+","+csv(make)+","+csv(model)+","+deviceOS+","+starRating+","+
                netvelocityId+","+versionName+","+nvModule+","+csv(baseband)+","+csv(buildNumber) +","+cpuUsage+","+memoryUsage + ","+ isDualSimCardReady+","+mobileNumber+","+csv(userComment)+","+chargerConnected+","+batteryLevel+","+voltage+","+temperature +","+
                band+","+activeTestType+","+csv(neighboursInfo)+","+csv(nearestServerCity)+","+nearestServerIP+","+
                gpsStatus + "," + ipV4+","+ipV6 + "," + locationSource + "," + testNotificationId + "," +isEnterprise + "," + deviceChipSet + "," +
                deviceSerialNo + "," + deviceSocModel + "," + deviceCoreArch+","+isManual;
    }

    /**
     * Builds the WiFi layout, 94 columns. Only location follows startedOn; the cellular identity
     * comes late, after operatorNameWhenWifi at 71: imsi at 72, then cellId, pci, tac, lac and
     * psc, then only the averages avgRsrp through avgRxquality at 78 to 85, with no min or max
     * values.
     */
    public String csvRowWifi() {
        // ssid, macAddress, the link speed triple, the SNR triple and the wifi RSSI triple appear
        // only in this row. isDualSimCardReady, mobileNumber, clientOperatorName, neighboursInfo,
        // ipV4 and ipV6 are not in it. As in the other rows, ssid and address go through csv.
        return type + "," + networkSubtype + "," + userid + "," + startedOn + "," + latitude + "," +
                longitude + "," + csv(address) + "," + gpsAccuracy + "," + minUlRate + "," + maxUlRate + "," + avgUlRate + "," +
                minDlRate + "," + maxDlRate + "," + avgDlRate + "," + minLatency + "," + maxLatency + "," + avgLatency + "," +
                pcktTransmitted + "," + pcktReceived + "," + pcktLoss + "," + time + "," + jitter
                + "," + csv(ssid) + "," + clientPingIpAddress + "," + destinationPingIpAddress + "," + minLinkspeed + ","
                + maxLinkspeed + "," + avgLinkspeed +
                "," + securityType + "," + channel + "," + minSnr + "," + maxSnr + "," + avgSnr + "," + url1 + ","
                + url2 + "," + url3 + "," + url1ResponseCode + "," + url2ResponseCode + "," + url3ResponseCode + ","
                + url1BrowseTime + "," + url2BrowseTime + "," + url3BrowseTime + "," + imei + "," + csv(make) + "," + csv(model)
                + "," + deviceOS + "," + starRating + "," + netvelocityId + "," + versionName + "," + nvModule + ","
                + csv(baseband) + "," + csv(buildNumber) + "," +
                cpuUsage + "," + memoryUsage + "," + macAddress + "," + csv(userComment) + "," + wifiMinRssi + "," +
                wifiMaxRssi + "," + wifiAvgRssi + "," + chargerConnected + "," + batteryLevel + "," + voltage + ","
                + temperature + "," + band + "," + activeTestType + "," + csv(nearestServerCity) + "," + nearestServerIP + ","
                + networkTypeWhenWifi + "," + mcc + "," + mnc + "," + csv(operatorNameWhenWifi) + "," + imsi + ","
                + cellId + "," + pci + "," + tac + "," + lac + "," + psc + "," + avgRsrp + "," + avgRsrq + "," + avgRssi
                + "," + avgSinr + "," + avgRscp + "," + avgEcNo + "," + avgRxLevel + "," + avgRxquality + "," + gpsStatus
                + "," +locationSource + "," + testNotificationId + "," +isEnterprise + "," + deviceChipSet + "," +
                deviceSerialNo + "," + deviceSocModel + "," + deviceCoreArch+","+isManual;

    }

    // Quotes a value that holds a comma, quote or line break, doubling its quotes, so that it reads
    // back as one column; any other value, null included, is written as it is.
    private static String csv(String value) {
        // A value needs quoting only when it holds a comma, a double quote or a newline character;
        // e.g. Main St, 5 is returned as "Main St, 5" with quotes added around it.
        if (value != null && (value.contains(",") || value.contains("\"") || value.contains("\n"))) {
            // Each quote inside is doubled before the value is wrapped, so say "hi" becomes "say
            // ""hi""", which a standard CSV reader turns back into the original text.
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        // Other values come back as the same reference, spaces and semicolons included, e.g. Main
        // St stays Main St; a null reaches the caller's concatenation unchanged.
        return value;
    }

    // CSV row laid out for the test's network type; null when the type is unknown or unset
    @Override
    public String csvRowForType() {
        // row starts as null, and only a matching branch replaces it.
        String row = null;
        // The check is needed because calling equalsIgnoreCase on a null type would throw
        // NullPointerException.
        if (type != null) {
            // Matching ignores case, so "2g" selects the 2G layout just as "2G" does.
            if (type.equalsIgnoreCase("2G")) {
                row = csvRow2G();
            } else if (type.equalsIgnoreCase("3G")) {
                row = csvRow3G();
            } else if (type.equalsIgnoreCase("LTE")) {
                // "lte" and "Lte" match here, but a different label such as "4G" matches no
                // branch.
                row = csvRowLte();
            } else if (type.equalsIgnoreCase("WiFi")) {
                // "wifi" and "WIFI" also select the WiFi layout.
                row = csvRowWifi();
            }
        }
        // E.g. a type of "5G" or an empty string matches no branch and comes back as null, which
        // the caller has to handle before writing the row.
        return row;
    }

    /**
     * The SNR capture flag is read only through this accessor and toString; no CSV row writes it.
     */
    public boolean isWiFiSnrCapturedHistory() {
        return isWiFiSnrCapturedHistory;
    }

    public void setWiFiSnrCapturedHistory(boolean wiFiSnrCapturedHistory) {
        isWiFiSnrCapturedHistory = wiFiSnrCapturedHistory;
    }

    public boolean isWiFiRssiCapturedHistory() {
        return isWiFiRssiCapturedHistory;
    }

    public void setWiFiRssiCapturedHistory(boolean wiFiRssiCapturedHistory) {
        isWiFiRssiCapturedHistory = wiFiRssiCapturedHistory;
    }

    public String getUserComment() {
        return userComment;
    }

    /**
     * userComment is column 60 in 2G, 61 in 3G, 67 in LTE and 56 in WiFi.
     */
    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getNetworkTypeWhenWifi() {
        return networkTypeWhenWifi;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    public String getIpV4() {
        return ipV4;
    }

    public String getIpV6() {
        return ipV6;
    }

    /**
     * ipV4 and ipV6 come right after gpsStatus in the cellular rows, at columns 70 and 71 in 2G,
     * 71 and 72 in 3G, and 78 and 79 in LTE.
     */
    public void setIpV4(String ipV4) {
        this.ipV4 = ipV4;
    }

    public void setIpV6(String ipV6) {
        this.ipV6 = ipV6;
    }

    /**
     * Builds a readable dump for logs: numbers and booleans appear bare and Strings inside single
     * quotes, with no escaping, so a quote or comma inside a value is printed as it is and the
     * text cannot be split back into fields reliably.
     */
    @Override
    public String toString() {
        // Prints deviceCoreArch before deviceSocModel, the reverse of their CSV order, and
        // includes fields no row writes, such as id, endedOn, the EcIo and noise triples,
        // frequency, dlPoints and ulPoints.
        return "TestHistory{" +
                "id=" + id +
                ", userid=" + userid +
                ", startedOn=" + startedOn +
                ", endedOn=" + endedOn +
                ", mnc=" + mnc +
                ", mcc=" + mcc +
                ", pci=" + pci +
                ", cellId=" + cellId +
                ", tac=" + tac +
                ", lac=" + lac +
                ", minRxLevel=" + minRxLevel +
                ", maxRxLevel=" + maxRxLevel +
                ", avgRxLevel=" + avgRxLevel +
                ", minRxquality=" + minRxquality +
                ", maxRxquality=" + maxRxquality +
                ", avgRxquality=" + avgRxquality +
                ", psc=" + psc +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", gpsAccuracy=" + gpsAccuracy +
                ", minRsrp=" + minRsrp +
                ", maxRsrp=" + maxRsrp +
                ", avgRsrp=" + avgRsrp +
                ", minRsrq=" + minRsrq +
                ", maxRsrq=" + maxRsrq +
                ", avgRsrq=" + avgRsrq +
                ", minRssi=" + minRssi +
                ", maxRssi=" + maxRssi +
                ", avgRssi=" + avgRssi +
                ", minSinr=" + minSinr +
                ", maxSinr=" + maxSinr +
                ", avgSinr=" + avgSinr +
                ", minRscp=" + minRscp +
                ", maxRscp=" + maxRscp +
                ", avgRscp=" + avgRscp +
                ", minEcNo=" + minEcNo +
                ", maxEcNo=" + maxEcNo +
                ", avgEcNo=" + avgEcNo +
                ", minEcIo=" + minEcIo +
                ", maxEcIo=" + maxEcIo +
                ", avgEcIo=" + avgEcIo +
                ", wifiMinRssi=" + wifiMinRssi +
                ", wifiMaxRssi=" + wifiMaxRssi +
                ", wifiAvgRssi=" + wifiAvgRssi +
                ", type='" + type + '\'' +
                ", networkSubtype='" + networkSubtype + '\'' +
                ", minUlRate=" + minUlRate +
                ", maxUlRate=" + maxUlRate +
                ", avgUlRate=" + avgUlRate +
                ", minDlRate=" + minDlRate +
                ", maxDlRate=" + maxDlRate +
                ", avgDlRate=" + avgDlRate +
                ", dlPoints='" + dlPoints + '\'' +
                ", ulPoints='" + ulPoints + '\'' +
                ", minLatency=" + minLatency +
                ", maxLatency=" + maxLatency +
                ", avgLatency=" + avgLatency +
                ", pcktTransmitted=" + pcktTransmitted +
                ", pcktReceived=" + pcktReceived +
                ", pcktLoss=" + pcktLoss +
                ", time=" + time +
                ", jitter=" + jitter +
                ", clientOperatorName='" + clientOperatorName + '\'' +
                ", clientPingIpAddress='" + clientPingIpAddress + '\'' +
                ", destinationPingIpAddress='" + destinationPingIpAddress + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", minLinkspeed=" + minLinkspeed +
                ", maxLinkspeed=" + maxLinkspeed +
                ", avgLinkspeed=" + avgLinkspeed +
                ", securityType='" + securityType + '\'' +
                ", channel=" + channel +
                ", minSnr=" + minSnr +
                ", maxSnr=" + maxSnr +
                ", avgSnr=" + avgSnr +
                ", minNoise=" + minNoise +
                ", maxNoise=" + maxNoise +
                ", avgNoise=" + avgNoise +
                ", frequency=" + frequency +
                ", url1='" + url1 + '\'' +
                ", url2='" + url2 + '\'' +
                ", url3='" + url3 + '\'' +
                ", url1ResponseCode=" + url1ResponseCode +
                ", url2ResponseCode=" + url2ResponseCode +
                ", url3ResponseCode=" + url3ResponseCode +
                ", url1BrowseTime=" + url1BrowseTime +
                ", url2BrowseTime=" + url2BrowseTime +
                ", url3BrowseTime=" + url3BrowseTime +
                ", avgBrowseTime=" + avgBrowseTime +
                ", isUploaded=" + isUploaded +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", deviceOS='" + deviceOS + '\'' +
                ", pinName='" + pinName + '\'' +
                ", youtubeDlAvg=" + youtubeDlAvg +
                ", starRating=" + starRating +
                ", netvelocityId='" + netvelocityId + '\'' +
                ", versionName='" + versionName + '\'' +
                ", nvModule='" + nvModule + '\'' +
                ", baseband='" + baseband + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                ", cpuUsage='" + cpuUsage + '\'' +
                ", memoryUsage='" + memoryUsage + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", isDualSimCardReady=" + isDualSimCardReady +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", isEcNoCaptured=" + isEcNoCaptured +
                ", isRxQualityCaptured=" + isRxQualityCaptured +
                ", isWiFiSnrCapturedHistory=" + isWiFiSnrCapturedHistory +
                ", isWiFiRssiCapturedHistory=" + isWiFiRssiCapturedHistory +
                ", internalIp='" + internalIp + '\'' +
                ", userComment='" + userComment + '\'' +
                ", chargerConnected=" + chargerConnected +
                ", batteryLevel='" + batteryLevel + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                ", sectorId=" + sectorId +
                ", eNodeBId=" + eNodeBId +
                ", gpsTime=" + gpsTime +
                ", activeTestType='" + activeTestType + '\'' +
                ", neighboursInfo='" + neighboursInfo + '\'' +
                ", nearestServerCity='" + nearestServerCity + '\'' +
                ", nearestServerIP='" + nearestServerIP + '\'' +
                ", locationSource='" + locationSource + '\'' +
                ", isEnterprise='" + isEnterprise + '\'' +
                ", testNotificationId='" + testNotificationId + '\'' +
                ", deviceChipSet='" + deviceChipSet + '\'' +
                ", deviceSerialNo='" + deviceSerialNo + '\'' +
                ", deviceCoreArch='" + deviceCoreArch + '\'' +
                ", deviceSocModel='" + deviceSocModel + '\'' +
                ", isManual='" + isManual + '\'' +
                ", networkTypeWhenWifi='" + networkTypeWhenWifi + '\'' +
                ", operatorNameWhenWifi='" + operatorNameWhenWifi + '\'' +
                ", ipV4='" + ipV4 + '\'' +
                ", ipV6='" + ipV6 + '\'' +
                ", gpsStatus='" + gpsStatus + '\'' +
                ", band='" + band + '\'' +
                '}';
    }

}
