package com.tibco.bw.plugin.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's stored settings of one activity or shared resource: a string value for
 * each property index.
 */
public class ConfigProps {

	private final Map<Byte, String> values = new HashMap<Byte, String>();

	public ConfigProps put(int index, String value) {
		values.put((byte) index, value);
		return this;
	}

	/**
	 * The value of that index, or null if it has none.
	 */
	public String getPropertyValueAsString(byte index) {
		return values.get(index);
	}
}
