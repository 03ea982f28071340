/*
 * Mutable holder for one network snapshot: connection and network type, operator codes, cell
 * identifiers, IP addresses and GPS state. Every field is a boxed type or a String, so anything
 * never set stays null. toString prints all eighteen fields in declaration order.
 */
package com.welvador.passivesdk.holders;

public class SdkNetworkParamHolder {

    /**
     * Boxed Long, so a snapshot without a capture time keeps null rather than 0.
     */
    private Long capturedOn;
    private String connectionType;
    private String band;
    /**
     * Kept as Integer, so a leading zero cannot be kept: a code of 05 held here reads back and
     * prints as 5.
     */
    private Integer mcc;
    private Integer mnc;
    private String networkType;
    private String operatorName;
    private String networkSubtype;
    private String mobileNumber;
    /**
     * Cell identifiers are nullable Integers set one by one, so a snapshot may carry some of them
     * and leave the rest null.
     */
    private Integer pci;
    private Integer cellId;
    private Integer tac;
    private Integer lac;
    private Integer psc;
    /**
     * Boxed Boolean: reading getIsCellInfoLte into a boolean throws NullPointerException on
     * unboxing if it was never set.
     */
    private Boolean isCellInfoLte;
    private String IpV4;
    private String IpV6;
    /**
     * The same unboxing rule as for isCellInfoLte applies to getGPSEnabled.
     */
    private Boolean GPSEnabled;

    public Long getCapturedOn() {
        return capturedOn;
    }

    public void setCapturedOn(Long capturedOn) {
        this.capturedOn = capturedOn;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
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

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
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

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public Boolean getIsCellInfoLte() {
        return isCellInfoLte;
    }

    public void setIsCellInfoLte(Boolean isCellInfoLte) {
        this.isCellInfoLte = isCellInfoLte;
    }

    public String getIpV4() {
        return IpV4;
    }

    public String getIpV6() {
        return IpV6;
    }

    public Boolean getGPSEnabled() {
        return GPSEnabled;
    }

    /**
     * The parameter differs in case from the field IpV4, so the bare assignment reaches the field
     * without this.
     */
    public void setIpV4(String ipV4) {
        IpV4 = ipV4;
    }

    public void setIpV6(String ipV6) {
        IpV6 = ipV6;
    }

    /**
     * The parameter has the field's exact name, so this. is required; a bare assignment would only
     * overwrite the parameter.
     */
    public void setGPSEnabled(Boolean GPSEnabled) {
        this.GPSEnabled = GPSEnabled;
    }

    @Override
    public String toString() {
        // String fields other than IpV4 and IpV6 are wrapped in single quotes, so an unset one
        // prints as 'null'; IpV4 and IpV6 print bare.
        return "SdkNetworkParamHolder{" +
                "capturedOn=" + capturedOn +
                ", connectionType='" + connectionType + '\'' +
                ", band='" + band + '\'' +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", networkType='" + networkType + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", networkSubtype='" + networkSubtype + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", pci=" + pci +
                ", cellId=" + cellId +
                ", tac=" + tac +
                ", lac=" + lac +
                ", psc=" + psc +
                ", isCellInfoLte=" + isCellInfoLte +
                ", IpV4=" + IpV4 +
                ", IpV6=" + IpV6 +
                ", GPSEnabled=" + GPSEnabled +
                '}';
    }
}
