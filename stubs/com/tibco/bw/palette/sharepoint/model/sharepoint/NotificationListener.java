package com.tibco.bw.palette.sharepoint.model.sharepoint;

/**
 * Stand-in for the model of the SharePoint Notification Listener activity.
 */
public class NotificationListener extends AbstractSharedConnectionActivity {

	NotificationListener() {
		super(SharepointPackage.eINSTANCE.getNotificationListener());
	}

	public void setWebName(String webName) {
		set("webName", webName);
	}

	public void setListName(String listName) {
		set("listName", listName);
	}

	public void setNotificationType(String notificationType) {
		set("notificationType", notificationType);
	}

	public void setDestinationName(String destinationName) {
		set("destinationName", destinationName);
	}

	public void setConnectionFactoryType(String connectionFactoryType) {
		set("connectionFactoryType", connectionFactoryType);
	}

	public void setDurableSubscription(boolean durableSubscription) {
		set("durableSubscription", durableSubscription);
	}

	public void setDurableName(String durableName) {
		set("durableName", durableName);
	}

	public void setSharePointEvent(String sharePointEvent) {
		set("sharePointEvent", sharePointEvent);
	}
}
