/*
 * Mutable holder for device identity and build details, plus an optional list of CPU and memory
 * usage strings.
 */
package com.welvador.passivesdk.holders;

import java.util.ArrayList;

public class DeviceParams {

    private String imei;
    private String imsi;
    private String moduleName;
    private String versionName;
    /**
     * Held as a String, as is isEnterprise, so whatever text the caller passes is kept exactly as
     * given.
     */
    private String isdualSimCardReady;
    private String buildNumber;
    private String basebandVersion;
    public ArrayList<String> getCpuAndMemoryUsage() {
		return cpuAndMemoryUsage;
	}

	/**
	 * Null or empty input stores null, so the getter returns either null or a list with at least
	 * one entry; for example passing new ArrayList<>() makes getCpuAndMemoryUsage() return null. A
	 * non-empty list is kept by reference, so later changes the caller makes to it show through
	 * here.
	 */
	public void setCpuAndMemoryUsage(ArrayList<String> cpuAndMemoryUsage) {
		if(cpuAndMemoryUsage!=null && cpuAndMemoryUsage.size()>0)
		this.cpuAndMemoryUsage = cpuAndMemoryUsage;
		else
			this.cpuAndMemoryUsage=null;
	}

	private ArrayList<String> cpuAndMemoryUsage;


	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public String getBasebandVersion() {
		return basebandVersion;
	}

	public void setBasebandVersion(String basebandVersion) {
		this.basebandVersion = basebandVersion;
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

    private String make;
    private String model;
    private String deviceOS;
    private String isEnterprise;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getIsdualSimCardReady() {
        return isdualSimCardReady;
    }

    public void setIsdualSimCardReady(String isdualSimCardReady) {
        this.isdualSimCardReady = isdualSimCardReady;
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

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    @Override
    public String toString() {
        // Only imsi, imei, make, model, deviceOS and isEnterprise are printed; the module,
        // version, dual-SIM, build, baseband and usage fields are left out.
        return "DeviceParams [imsi=" + imsi + ", imei=" + imei + ", make=" + make + ", model=" + model + ", deviceOS=" + deviceOS + ", isEnterprise=" + isEnterprise + "]";
    }

}
