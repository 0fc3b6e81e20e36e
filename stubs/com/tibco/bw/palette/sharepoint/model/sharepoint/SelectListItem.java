package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Select List Item activity.
 */
public class SelectListItem extends AbstractSharedConnectionActivity {

	SelectListItem() {
		super(SharepointPackage.eINSTANCE.getSelectListItem());
	}

	public void setWebName(String webName) {
		set("webName", webName);
	}

	public void setListName(String listName) {
		set("listName", listName);
	}

	public void setCAMLSource(String camlSource) {
		set("camlSource", camlSource);
	}

	public void setPageSize(int pageSize) {
		set("pageSize", pageSize);
	}

	public void setTimeout(int timeout) {
		set("timeout", timeout);
	}
}
