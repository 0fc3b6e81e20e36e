package com.tibco.amf.model.sharedresource.jndi;

import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

import stub.ModelObject;

/**
 * Stand-in for the shared-resource file model's named resource.
 */
public class NamedResource extends ModelObject {

	NamedResource() {
		super(JndiFactory.eINSTANCE.getNamedResource());
	}

	public void setName(String name) {
		set("name", name);
	}

	public void setType(QName type) {
		set("type", type.toString());
	}

	public void setConfiguration(EObject configuration) {
		set("configuration", configuration);
	}

	/**
	 * Records that the configuration's feature is bound to the module property, as
	 * "feature=property".
	 */
	@SuppressWarnings("unchecked")
	public void bindProperty(String featureName, String propertyName) {
		((List<Object>) eGet(eClass().getEStructuralFeature("propertyBindings"))).add(featureName + "=" + propertyName);
	}
}
