package com.tibco.bw.design.api;

import org.eclipse.emf.ecore.EObject;

/**
 * Stand-in for the host's helper that creates an activity's model object.
 */
public interface BWActivityModelHelper {

	EObject createInstance();
}
