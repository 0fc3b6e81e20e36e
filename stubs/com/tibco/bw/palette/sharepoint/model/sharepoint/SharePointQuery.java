package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Query activity.
 */
public class SharePointQuery extends AbstractSharedConnectionActivity {

	SharePointQuery() {
		super(SharepointPackage.eINSTANCE.getSharePointQuery());
	}

	public void setQueryScope(String queryScope) {
		set("queryScope", queryScope);
	}

	public void setWebName(String webName) {
		set("webName", webName);
	}

	public void setListTemplate(String listTemplate) {
		set("listTemplate", listTemplate);
	}

	public void setCAMLSource(String camlSource) {
		set("camlSource", camlSource);
	}

	public void setMaxSize(int maxSize) {
		set("maxSize", maxSize);
	}

	public void setTimeout(int timeout) {
		set("timeout", timeout);
	}
}
