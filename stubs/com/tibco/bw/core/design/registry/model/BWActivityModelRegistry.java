package com.tibco.bw.core.design.registry.model;

import com.tibco.bw.core.model.registry.activitymodel.BWActivityModelExtension;

import org.eclipse.emf.ecore.EClass;

/**
 * Plain stand-in for the host's registry of activity models: it has an extension for any EClass.
 */
public class BWActivityModelRegistry {

	public static final BWActivityModelRegistry INSTANCE = new BWActivityModelRegistry();

	public BWActivityModelExtension getExtension(EClass eClass) {
		return new BWActivityModelExtension();
	}
}
