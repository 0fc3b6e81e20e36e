package com.tibco.bw.store;

import com.tibco.objectrepo.object.ObjectProvider;
import com.tibco.objectrepo.vfile.VFileFactory;
import com.tibco.xml.data.primitive.ExpandedName;
import com.tibco.xml.datamodel.XiNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the version-5 repository of one project and its deployed global variables.
 */
public class RepoAgent {

	private final String projectName;

	private final Map<String, String> deployedVars;

	private final VFileFactory vFileFactory = new VFileFactory();

	private final ObjectProvider objectProvider;

	public RepoAgent(String projectName, Map<String, String> deployedVars) {
		this.projectName = projectName;
		this.deployedVars = deployedVars;
		this.objectProvider = new ObjectProvider(projectName);
	}

	public VFileFactory getVFileFactory() {
		return vFileFactory;
	}

	public ObjectProvider getObjectProvider() {
		return objectProvider;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * The deployed variables of the project with that id, or null for another: a root whose first
	 * child holds one child a variable, named by it, with its value as text.
	 */
	public XiNode getDeployedVars(String projectId) {
		if (!projectName.equals(projectId)) {
			return null;
		}
		List<XiNode> variables = new ArrayList<XiNode>();
		for (Map.Entry<String, String> variable : deployedVars.entrySet()) {
			variables.add(new XiNode(ExpandedName.makeName(variable.getKey()), variable.getValue(), List.of()));
		}
		XiNode globalVariables = new XiNode(ExpandedName.makeName("globalVariables"), null, variables);
		return new XiNode(ExpandedName.makeName("repository"), null, List.of(globalVariables));
	}
}
