package com.tibco.amf.model.sharedresource.jndi;

import stub.ModelObject;

/**
 * Stand-in for the shared-resource file model's document.
 */
public class NamedResourceDocument extends ModelObject {

	NamedResourceDocument() {
		super(JndiFactory.eINSTANCE.getNamedResourceDocument());
	}

	public void setNamedResource(NamedResource namedResource) {
		set("namedResource", namedResource);
	}
}
