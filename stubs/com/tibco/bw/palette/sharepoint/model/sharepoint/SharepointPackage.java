package com.tibco.bw.palette.sharepoint.model.sharepoint;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EBOOLEAN;
import static org.eclipse.emf.ecore.EcorePackage.Literals.EINT;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

import stub.ModelPackage;

/**
 * Stand-in for the SharePoint activities' EMF package: its classes, and the attributes the
 * migrators name.
 */
public class SharepointPackage extends ModelPackage {

	public static final SharepointPackage eINSTANCE = new SharepointPackage();

	private final EClass activity = eClass("AbstractSharedConnectionActivity", null, "sharedConnection",
			"migratorProjectPath", EBOOLEAN, "isMigratorProject");

	private final EClass addListItem = eClass("AddListItem", activity, "webName", "listName", "contentType", EINT,
			"timeout");

	private final EClass deleteListItem = eClass("DeleteListItem", activity, "webName", "listName", EINT, "timeout");

	private final EClass updateListItem = eClass("UpdateListItem", activity, "webName", "listName", "contentType",
			EBOOLEAN, "uploadDocument", EINT, "timeout");

	private final EClass selectListItem = eClass("SelectListItem", activity, "webName", "listName", "camlSource",
			EINT, "pageSize", "timeout");

	private final EClass sharePointQuery = eClass("SharePointQuery", activity, "queryScope", "webName",
			"listTemplate", "camlSource", EINT, "maxSize", "timeout");

	private final EClass notificationListener = eClass("NotificationListener", activity, "webName", "listName",
			"sharePointEvent", "notificationType", "destinationName", "connectionFactoryType", "durableName",
			EBOOLEAN, "durableSubscription");

	private SharepointPackage() {
		super("sharepoint", "com.tibco.bw.palette.sharepoint.model.sharepoint");
	}

	public EClass getAddListItem() {
		return addListItem;
	}

	public EAttribute getAddListItem_Timeout() {
		return attribute(addListItem, "timeout");
	}

	public EClass getDeleteListItem() {
		return deleteListItem;
	}

	public EAttribute getDeleteListItem_Timeout() {
		return attribute(deleteListItem, "timeout");
	}

	public EClass getUpdateListItem() {
		return updateListItem;
	}

	public EAttribute getUpdateListItem_Timeout() {
		return attribute(updateListItem, "timeout");
	}

	public EClass getSelectListItem() {
		return selectListItem;
	}

	public EAttribute getSelectListItem_PageSize() {
		return attribute(selectListItem, "pageSize");
	}

	public EAttribute getSelectListItem_Timeout() {
		return attribute(selectListItem, "timeout");
	}

	public EClass getSharePointQuery() {
		return sharePointQuery;
	}

	public EAttribute getSharePointQuery_MaxSize() {
		return attribute(sharePointQuery, "maxSize");
	}

	public EAttribute getSharePointQuery_Timeout() {
		return attribute(sharePointQuery, "timeout");
	}

	public EClass getNotificationListener() {
		return notificationListener;
	}

	public EAttribute getNotificationListener_DestinationName() {
		return attribute(notificationListener, "destinationName");
	}

	public EAttribute getNotificationListener_DurableName() {
		return attribute(notificationListener, "durableName");
	}
}
