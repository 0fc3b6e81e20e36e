package com.tibco.bw.design.util;

import javax.xml.namespace.QName;

/**
 * Stand-in for the host's process (module) property: a name, a type and a default value.
 */
public class ProcessProperty {

	private final String name;

	private final QName type;

	private final String defaultValue;

	public ProcessProperty(String name, QName type, String defaultValue) {
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public String toString() {
		return name + " (" + type.getLocalPart() + ") = " + defaultValue;
	}
}
