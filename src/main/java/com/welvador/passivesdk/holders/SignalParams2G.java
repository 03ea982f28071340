package com.welvador.passivesdk.holders;

/**
 * No setters are declared here. toString prints each min, max and average field as is, null when
 * unset.
 */
public class SignalParams2G implements SignalParams {

	private Integer minRxLevel;
	private Integer maxRxLevel;
	private Integer avgRxLevel;
	private Integer minRxQuality;
	private Integer maxRxQuality;
	private Integer avgRxQuality;

	@Override
	public String toString() {
		return "SignalParams2G{" +
				"minRxLevel=" + minRxLevel +
				", maxRxLevel=" + maxRxLevel +
				", avgRxLevel=" + avgRxLevel +
				", minRxQuality=" + minRxQuality +
				", maxRxQuality=" + maxRxQuality +
				", avgRxQuality=" + avgRxQuality +
				'}';
	}
}
