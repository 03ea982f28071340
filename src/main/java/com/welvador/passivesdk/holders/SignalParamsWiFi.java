/*
 * Mutable holder for Wi-Fi connection readings: ssid, bssid, macAddress and networkTypeWhenWifi
 * can be read back, while rssi, channel and frequency appear only in toString.
 */
package com.welvador.passivesdk.holders;

public class SignalParamsWiFi implements SignalParams {

    private String ssid;
    private String bssid;
    /**
     * Boxed Integers, so a reading that was never set stays null and prints as null.
     */
    private Integer rssi;
    private Integer channel;
    private Integer frequency;
    private String macAddress;
    private String networkTypeWhenWifi;


    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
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

    public void setChannel(Integer channel) {
        this.channel = channel;

    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;

    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;

    }


    public String getNetworkTypeWhenWifi() {
        return networkTypeWhenWifi;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    @Override
    public String toString() {
        // macAddress is not part of the text; the other six fields are printed.
        return "SignalParamsWiFi [ssid=" + ssid + ", bssid=" + bssid + ", channel=" + channel + ", rssi=" + rssi + ", frequency=" + frequency + ", networkTypeWhenWifi="
                + networkTypeWhenWifi + "]";
    }

}
