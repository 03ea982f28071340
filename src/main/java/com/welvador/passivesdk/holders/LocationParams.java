package com.welvador.passivesdk.holders;

/**
 * Only latitude and longitude can be read back. The other fields appear only in toString.
 */
public class LocationParams {
    private Double latitude;
    private Double longitude;
    private String provider;
    private Float accuracy;
    private Float bearing;
    private Float speed;
    private Long time;


    /**
     * Coordinates are boxed, so an unset one is null, not 0.0.
     */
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

    public void setProvider(String string) {
        this.provider = string;

    }

    public void setAccuracy(Float valueOf) {
        this.accuracy = valueOf;

    }

    public void setTime(Long valueOf) {
        this.time = valueOf;
    }


    public void setBearing(Float valueOf) {
        this.bearing = valueOf;

    }

    public void setSpeed(Float valueOf) {
        this.speed = valueOf;

    }

    @Override
    public String toString() {
        return "LocationParams [latitude=" + latitude + ", longitude=" + longitude + ", provider=" + provider + ", accuracy=" + accuracy + ", bearing=" + bearing
                + ", speed=" + speed + ", time=" + time + "]";
    }

}
