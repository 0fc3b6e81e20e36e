package com.tibco.xml.datamodel.helpers;

import com.tibco.xml.data.primitive.ExpandedName;
import com.tibco.xml.datamodel.XiNode;

/**
 * Stand-in for the XML node API's child helpers.
 */
public class XiChild {

	/**
	 * The text of the node's first child of that name, or null if it has none.
	 */
	public static String getString(XiNode node, ExpandedName name) {
		for (XiNode child : node.children()) {
			if (child.name().equals(name)) {
				return child.stringValue();
			}
		}
		return null;
	}
}
