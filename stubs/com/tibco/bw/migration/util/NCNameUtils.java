package com.tibco.bw.migration.util;

/**
 * Stand-in for the host's XML name helper.
 */
public class NCNameUtils {

	/**
	 * Turns any string into a valid XML NCName: each character that a name may not hold becomes
	 * "_", and a name that does not start with a letter or "_" gets a leading "_".
	 */
	public static String makeNCName(String name) {
		String ncName = name.replaceAll("(?U)[^\\w.-]", "_");
		if (ncName.isEmpty() || !(Character.isLetter(ncName.charAt(0)) || ncName.charAt(0) == '_')) {
			return "_" + ncName;
		}
		return ncName;
	}
}
