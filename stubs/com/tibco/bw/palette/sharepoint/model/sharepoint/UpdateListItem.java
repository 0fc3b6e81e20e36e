package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Update List Item activity.
 */
public class UpdateListItem extends AbstractSharedConnectionActivity {

	UpdateListItem() {
		super(SharepointPackage.eINSTANCE.getUpdateListItem());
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

	public void setUploadDocument(boolean uploadDocument) {
		set("uploadDocument", uploadDocument);
	}

	public void setTimeout(int timeout) {
		set("timeout", timeout);
	}
}
