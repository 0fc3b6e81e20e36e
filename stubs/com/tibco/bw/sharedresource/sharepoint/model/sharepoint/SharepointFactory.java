package com.tibco.bw.sharedresource.sharepoint.model.sharepoint;

/**
 * Stand-in for the SharePoint connection's EMF factory.
 */
public class SharepointFactory {

	public static final SharepointFactory eINSTANCE = new SharepointFactory();

	public SharePointConnection createSharePointConnection() {
		return new SharePointConnection();
	}
}
