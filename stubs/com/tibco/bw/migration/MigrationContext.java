package com.tibco.bw.migration;

import com.tibco.bw.design.util.ProcessProperty;
import com.tibco.bw.migration.util.MigrationUtils;
import com.tibco.bw.store.RepoAgent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Stand-in for the host's migration context, as the host sets it up for one project: each global
 * variable of the project is deployed in its repository and made a process property with that
 * default value. The log is printed.
 */
public class MigrationContext implements IMigrationContext {

	private final String targetProjectDir;

	private final RepoAgent repoAgent;

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private final Map<String, ProcessProperty> processProperties = new LinkedHashMap<String, ProcessProperty>();

	private final ILogger logger = new ILogger() {
		public void info(String message) {
			System.out.println("INFO  " + message);
		}

		public void error(String message) {
			System.out.println("ERROR " + message);
		}
	};

	public MigrationContext(String targetProjectDir, String projectName, Map<String, String> globalVariables) {
		this.targetProjectDir = targetProjectDir;
		this.repoAgent = new RepoAgent(projectName, globalVariables);
		for (Map.Entry<String, String> variable : globalVariables.entrySet()) {
			MigrationUtils.createPropertyWithLiteral(this, variable.getKey(), MigrationUtils.XSD_STRING,
					variable.getValue());
		}
	}

	public ILogger getLogger() {
		return logger;
	}

	public String getTargetProjectDir() {
		return targetProjectDir;
	}

	public RepoAgent getRepoAgent() {
		return repoAgent;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Map<String, ProcessProperty> getProcessProperties() {
		return processProperties;
	}
}
