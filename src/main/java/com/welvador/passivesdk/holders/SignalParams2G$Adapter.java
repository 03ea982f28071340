package com.welvador.passivesdk.holders;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty and are public, so callers add values to them directly.
 */
public class SignalParams2G$Adapter {
	public List<Integer> rxLevels = new ArrayList<Integer>();
	public List<Integer> rxQualities = new ArrayList<Integer>();
}
