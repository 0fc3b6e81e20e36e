package com.tibco.bw.migration;

import com.tibco.bw.design.util.ProcessProperty;
import com.tibco.bw.store.RepoAgent;

import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Stand-in for the host's migration context: what one migration run knows of the version-5
 * project and of the target project.
 */
public interface IMigrationContext {

	ILogger getLogger();

	String getTargetProjectDir();

	RepoAgent getRepoAgent();

	ResourceSet getResourceSet();

	/**
	 * The process (module) properties of the target project by name, which MigrationUtils creates
	 * and looks up.
	 */
	Map<String, ProcessProperty> getProcessProperties();
}
