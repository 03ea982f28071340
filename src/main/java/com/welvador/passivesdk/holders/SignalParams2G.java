/*
 * Summary of 2G readings as min, max and average rxLevel and rxQuality, printable through
 * toString, with a nested Adapter holding two public lists of raw Integers.
 */
package com.welvador.passivesdk.holders;

import java.util.ArrayList;
import java.util.List;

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

	public static class Adapter {
		/**
		 * Both lists start empty rather than null, so callers can add to them directly.
		 */
		public List<Integer> rxLevels = new ArrayList<Integer>();
		public List<Integer> rxQualities = new ArrayList<Integer>();
	}
}
