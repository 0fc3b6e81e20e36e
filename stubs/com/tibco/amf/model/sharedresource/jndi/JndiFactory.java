package com.tibco.amf.model.sharedresource.jndi;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

import stub.ModelPackage;

/**
 * Stand-in for the shared-resource file model's factory, and its EMF package: a named resource
 * holds a name, a type, the resource's configuration and the module properties its fields are
 * bound to; a document holds a named resource.
 */
public class JndiFactory extends ModelPackage {

	public static final JndiFactory eINSTANCE = new JndiFactory();

	private final EClass namedResource = eClass("NamedResource", null, "name", "type", "propertyBindings",
			EcorePackage.Literals.EOBJECT, "configuration");

	private final EClass namedResourceDocument = eClass("NamedResourceDocument", null, namedResource,
			"namedResource");

	private JndiFactory() {
		super("jndi", "com.tibco.amf.model.sharedresource.jndi");
		attribute(namedResource, "propertyBindings").setUpperBound(-1);
	}

	public EClass getNamedResource() {
		return namedResource;
	}

	public EClass getNamedResourceDocument() {
		return namedResourceDocument;
	}

	public NamedResource createNamedResource() {
		return new NamedResource();
	}

	public NamedResourceDocument createNamedResourceDocument() {
		return new NamedResourceDocument();
	}
}
