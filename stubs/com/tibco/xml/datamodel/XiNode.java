package com.tibco.xml.datamodel;

import com.tibco.xml.data.primitive.ExpandedName;

import java.util.List;

/**
 * Stand-in for the XML node API's node: a name, its text and its child nodes.
 */
public record XiNode(ExpandedName name, String stringValue, List<XiNode> children) {

	public XiNode getFirstChild() {
		return children.isEmpty() ? null : children.get(0);
	}
}
