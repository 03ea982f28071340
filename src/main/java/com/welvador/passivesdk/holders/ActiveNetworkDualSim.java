/*
 * Serializable holder for one SIM's network details, with roaming status stored as 0 or 1 text.
 */
package com.welvador.passivesdk.holders;

import java.io.Serializable;

public class ActiveNetworkDualSim implements Serializable{

	private static final long serialVersionUID = 1L;

	private String Imsi;
	private String roamingStatus;
	private int slotno;
	private String carrierName;
	private String networkType;
	private String apnName;


	public ActiveNetworkDualSim() {
		
	}

	public String getImsi() {
		return Imsi;
	}

	public void setImsi(String imsi) {
		this.Imsi = imsi;
	}

	/**
	 * Case-insensitive false becomes 0 and true becomes 1; any other text is stored unchanged, and
	 * a null argument throws NullPointerException from equalsIgnoreCase.
	 */
	public void setRoamingStatus(String roamingStatus) {
		if(roamingStatus.equalsIgnoreCase("false"))
		{
			roamingStatus="0";			
		}
		else if(roamingStatus.equalsIgnoreCase("true"))
		{
			roamingStatus="1";		
		}
		
		this.roamingStatus=roamingStatus;
		
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public void setSlotno(int slotno) {
		this.slotno = slotno;
	}


	/**
	 * Returns the value set through setCarrierName.
	 */
	public String getOperatorName() {
		return carrierName;
	}

	public String getApnName() {
		return apnName;
	}

	public void setApnName(String apnName) {
		this.apnName = apnName;
	}
}
