/*
 * Mutable holder for one location fix; only latitude and longitude can be read back, and the other
 * fields surface only through toString.
 */
package com.welvador.passivesdk.holders;

public class LocationParams {
    /**
     * All fields are boxed, so any value that was never set stays null and toString prints it as
     * null.
     */
    private Double latitude;
    private Double longitude;
    private String provider;
    private Float accuracy;
    private Float bearing;
    private Float speed;
    /**
     * Long rather than long, so an unset time can be told apart from zero.
     */
    private Long time;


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

    public void setProvider(String provider) {
        this.provider = provider;

    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;

    }

    public void setTime(Long time) {
        this.time = time;
    }


    public void setBearing(Float bearing) {
        this.bearing = bearing;

    }

    public void setSpeed(Float speed) {
        this.speed = speed;

    }

    @Override
    public String toString() {
        return "LocationParams [latitude=" + latitude + ", longitude=" + longitude + ", provider=" + provider + ", accuracy=" + accuracy + ", bearing=" + bearing
                + ", speed=" + speed + ", time=" + time + "]";
    }

}
