package com.tibco.objectrepo.object;

import com.tibco.objectrepo.vfile.VFileFactory;

/**
 * Stand-in for the version-5 repository's object provider of one project.
 */
public class ObjectProvider {

	private final String projectId;

	public ObjectProvider(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectId(VFileFactory fileFactory) {
		return projectId;
	}
}
