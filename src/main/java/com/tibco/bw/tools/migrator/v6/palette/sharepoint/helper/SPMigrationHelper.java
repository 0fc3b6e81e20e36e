/*
 * Helpers for recognising and resolving global variable references written as a name wrapped in
 * double percent signs. The string form looks the name up among the project's deployed variables
 * through the repository agent. The EObject form instead binds an attribute to the matching module
 * property.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper;

import com.tibco.bw.design.util.ProcessProperty;
import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.util.MigrationUtils;
import com.tibco.bw.store.RepoAgent;
import com.tibco.objectrepo.object.ObjectProvider;
import com.tibco.objectrepo.vfile.VFileFactory;
import com.tibco.xml.data.primitive.ExpandedName;
import com.tibco.xml.datamodel.XiNode;
import com.tibco.xml.datamodel.helpers.XiChild;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class SPMigrationHelper {

	/**
	 * Strips two characters from each end, so "%%Host%%" becomes "Host"; the input must be at
	 * least four characters long. The value is read from the first child of the deployed
	 * variables.
	 */
	public static String getGvValue(IMigrationContext context , String GVName)
	{
		String  gvRealValue= GVName.substring(2, GVName.length()-2);
		
		RepoAgent  repoAgent = context.getRepoAgent();
		VFileFactory fileFatory = repoAgent.getVFileFactory();
		ObjectProvider  objectProvider= repoAgent.getObjectProvider();
	    String ProjectId =objectProvider.getProjectId(fileFatory);
	    XiNode deployedVars = repoAgent.getDeployedVars(ProjectId).getFirstChild();
		return XiChild.getString(deployedVars,ExpandedName.makeName(gvRealValue));
	}
	
	
	/**
	 * Values that isGV rejects, including null, come back unchanged.
	 */
	public static String resolveGV(IMigrationContext context ,String value)
	{
		if(isGV(value))
		{
			return getGvValue(context, value);
		}
		return value;
	}
	
	/**
	 * Returns true for any global variable reference even when no property matches and no binding
	 * is made, so the result only says whether the text was a reference.
	 */
	public static boolean resolveGV(IMigrationContext context, EObject eobj,
			EAttribute eAttr, String propertyValue) {
		if( MigrationUtils.isGlobalVariableReference(propertyValue)){
			ProcessProperty processProperty = MigrationUtils.getProcessPropertyForGlobalVariable(context, propertyValue);
			if(processProperty  != null){
				MigrationUtils.createAttributeBinding(eobj, eAttr.getName(), "moduleProperty", processProperty.getName());
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Null gives false; otherwise the whole string must both start and end with %%.
	 */
	public static boolean  isGV(String str)
	{
		if(str ==null)
			return false;
		if (str.startsWith("%%") && str.endsWith("%%")) 
			return true;
		
		return false;
	}
}
