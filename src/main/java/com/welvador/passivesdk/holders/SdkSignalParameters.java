/*
 * Mutable holder for one set of radio signal readings, nine Integers and one Double, each nullable
 * so a reading that was not taken stays null instead of looking like 0.
 */
package com.welvador.passivesdk.holders;

public class SdkSignalParameters {

    /**
     * Unboxing any getter result into an int or double throws NullPointerException when that
     * reading was never set, so callers need a null check first.
     */
    private Integer rxLevel;
    private Integer rxquality;
    private Integer rsrp;
    private Integer rsrq;
    private Integer rssi;
    /**
     * sinr is the only Double, so it can hold a fractional value that the Integer readings cannot.
     */
    private Double sinr;
    private Integer rscp;
    private Integer ecNo;
    private Integer ecIo;
    private Integer cqi;

    public Integer getRxLevel() {
        return rxLevel;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }

    public Integer getRxquality() {
        return rxquality;
    }

    public void setRxquality(Integer rxquality) {
        this.rxquality = rxquality;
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

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public Double getSinr() {
        return sinr;
    }

    public void setSinr(Double sinr) {
        this.sinr = sinr;
    }

    public Integer getRscp() {
        return rscp;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }

    public Integer getEcNo() {
        return ecNo;
    }

    public void setEcNo(Integer ecNo) {
        this.ecNo = ecNo;
    }

    public Integer getEcIo() {
        return ecIo;
    }

    public void setEcIo(Integer ecIo) {
        this.ecIo = ecIo;
    }

    public Integer getCqi() {
        return cqi;
    }

    public void setCqi(Integer cqi) {
        this.cqi = cqi;
    }

    @Override
    public String toString() {
        // Prints all ten readings in declaration order; unset ones appear as null.
        return "SdkSignalParameters{" +
                "rxLevel=" + rxLevel +
                ", rxquality=" + rxquality +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssi=" + rssi +
                ", sinr=" + sinr +
                ", rscp=" + rscp +
                ", ecNo=" + ecNo +
                ", ecIo=" + ecIo +
                ", cqi=" + cqi +
                '}';
    }
}
