package com.tibco.bw.core.model.registry.activitymodel;

import com.tibco.bw.design.api.BWActivityModelHelper;

/**
 * Plain stand-in for the host's registered activity model: this host registers no model helper,
 * so the migrators create their model objects themselves.
 */
public class BWActivityModelExtension {

	public BWActivityModelHelper getModelHelper() {
		return null;
	}
}
