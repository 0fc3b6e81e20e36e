package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Delete List Item activity.
 */
public class DeleteListItem extends AbstractSharedConnectionActivity {

	DeleteListItem() {
		super(SharepointPackage.eINSTANCE.getDeleteListItem());
	}

	public void setWebName(String webName) {
		set("webName", webName);
	}

	public void setListName(String listName) {
		set("listName", listName);
	}

	public void setTimeout(int timeout) {
		set("timeout", timeout);
	}
}
