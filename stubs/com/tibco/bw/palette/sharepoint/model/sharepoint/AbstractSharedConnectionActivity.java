package com.tibco.bw.palette.sharepoint.model.sharepoint;

import org.eclipse.emf.ecore.EClass;

import stub.ModelObject;

/**
 * Stand-in for the model of a SharePoint activity that uses a shared connection.
 */
public abstract class AbstractSharedConnectionActivity extends ModelObject {

	protected AbstractSharedConnectionActivity(EClass eClass) {
		super(eClass);
	}

	public void setSharedConnection(String sharedConnection) {
		set("sharedConnection", sharedConnection);
	}

	public void setIsMigratorProject(boolean isMigratorProject) {
		set("isMigratorProject", isMigratorProject);
	}

	public void setMigratorProjectPath(String migratorProjectPath) {
		set("migratorProjectPath", migratorProjectPath);
	}
}
