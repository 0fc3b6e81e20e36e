package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the SharePoint activities' EMF factory.
 */
public class SharepointFactory {

	public static final SharepointFactory eINSTANCE = new SharepointFactory();

	public AddListItem createAddListItem() {
		return new AddListItem();
	}

	public DeleteListItem createDeleteListItem() {
		return new DeleteListItem();
	}

	public UpdateListItem createUpdateListItem() {
		return new UpdateListItem();
	}

	public SelectListItem createSelectListItem() {
		return new SelectListItem();
	}

	public SharePointQuery createSharePointQuery() {
		return new SharePointQuery();
	}

	public NotificationListener createNotificationListener() {
		return new NotificationListener();
	}
}
