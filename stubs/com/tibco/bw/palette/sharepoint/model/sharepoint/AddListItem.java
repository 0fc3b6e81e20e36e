package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Add List Item activity.
 */
public class AddListItem extends AbstractSharedConnectionActivity {

	AddListItem() {
		super(SharepointPackage.eINSTANCE.getAddListItem());
	}

	public void setWebName(String webName) {
		set("webName", webName);
	}

	public void setListName(String listName) {
		set("listName", listName);
	}

	public void setContentType(String contentType) {
		set("contentType", contentType);
	}

	public void setTimeout(int timeout) {
		set("timeout", timeout);
	}
}
