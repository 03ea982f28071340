/*
 * Mutable holder for battery readings, with voltage and temperature kept as text and level as a
 * nullable Integer.
 */
package com.welvador.passivesdk.holders;

public class BatteryParams {

    /**
     * Primitive, so it reads false until set; unlike the boxed fields it can never be null.
     */
    private boolean chargingStatus;
    private String batteryVoltage;
    private String batteryTemperature;

    /**
     * Boxed Integer, so a level that was never set stays null rather than 0.
     */
    private Integer batteryLevel;
    private String plugStatus;

	public boolean isChargingStatus() {
		return chargingStatus;
	}

	public void setChargingStatus(boolean chargingStatus) {
		this.chargingStatus = chargingStatus;
	}

    private String batteryStatus;
    private String remainingTime;
    private Float batteryPercentage;
    private Integer batteryScale;
    private String batteryHealth;

    public String getBatteryVoltage() {
		return batteryVoltage;
	}

	public void setBatteryVoltage(String batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}

	public String getBatteryTemperature() {
		return batteryTemperature;
	}

	public void setBatteryTemperature(String batteryTemperature) {
		this.batteryTemperature = batteryTemperature;
	}

	public Integer getBatteryLevel() {
		return batteryLevel;
	}

	public void setBatteryLevel(Integer batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public String getPlugStatus() {
		return plugStatus;
	}

	public void setPlugStatus(String plugStatus) {
		this.plugStatus = plugStatus;
	}

	@Override
    public String toString() {
        // Besides the settable fields the text includes status, remaining time, percentage, scale
        // and health, but leaves out chargingStatus and batteryVoltage.
        return "BatteryParams [batteryStatus=" + batteryStatus + ", remainingTime=" + remainingTime + ", batteryPercentage=" + batteryPercentage + ", batteryScale="
                + batteryScale + ", batteryTemperature=" + batteryTemperature +  ", batteryLevel=" + batteryLevel + ", batteryHealth=" + batteryHealth +", plugStatus=" + plugStatus + "]";

    }


}
