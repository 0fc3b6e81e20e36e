package com.tibco.bw.sharedresource.sharepoint.model.helper;

import com.tibco.bw.sharedresource.sharepoint.model.sharepoint.SharepointPackage;

import javax.xml.namespace.QName;

/**
 * Stand-in for the SharePoint connection's constants: the type name of the shared resource.
 */
public class SharePointConstants {

	public static final QName SHAREPOINTCONNECTION_QNAME = new QName(SharepointPackage.eINSTANCE.getNsURI(),
			"SharePointConnection");
}
