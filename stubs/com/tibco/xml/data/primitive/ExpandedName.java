package com.tibco.xml.data.primitive;

/**
 * Stand-in for the XML node API's name of a node.
 */
public record ExpandedName(String localName) {

	public static ExpandedName makeName(String localName) {
		return new ExpandedName(localName);
	}
}
