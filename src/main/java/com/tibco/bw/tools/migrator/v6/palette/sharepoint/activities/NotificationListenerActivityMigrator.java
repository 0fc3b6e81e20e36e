/*
 * Copies a notification listener activity's settings from an old configuration onto a new
 * NotificationListener model object. getActivityEClass and getActivityEObject supply the target
 * type and a fresh instance of it. migrateActivity pairs the destination-name and durable-name
 * property keys with their target attributes. migrateConfig copies eight settings in turn: web and
 * list name, notification type, destination, connection factory type, durable flag, durable name
 * and event. Unlike the list-item migrators, no value here is parsed as a number or given a
 * default.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.NotificationListener;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.NotificationListenerActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class NotificationListenerActivityMigrator extends SharePointAbstractActivityMigrator {
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "NotificationListenerActivityMigrator.NotificationListenerActivity.migration.task.name.message";
	}
	
	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// There are two entries. The destination key is the same one migrateConfig reads for
		// setDestinationName, and the durable key is the one it reads for setDurableName.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(NotificationListenerActivityConfigProps.JMS_TOPIC_NAME_UI, SharepointPackage.eINSTANCE.getNotificationListener_DestinationName());
		activityGVMap.put(NotificationListenerActivityConfigProps.DURABLE_TOPIC_SUBSCRIPTION_NAME, SharepointPackage.eINSTANCE.getNotificationListener_DurableName());
		return activityGVMap;
	}
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// The instanceof check already excludes null, and any other activity type passes through
		// unchanged and unlogged.
		if (newActivity != null && (newActivity instanceof NotificationListener)) {
			try {
				NotificationListener notificationlistener = (NotificationListener)newActivity;
				// Strings are handed to the setters as read, so a null property value is passed on
				// rather than skipped, unlike the null-guarded numbers in the other migrators.
				String webName = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				notificationlistener.setWebName(webName);
				String listName = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.PRO_FIELD_LIST_NAME);
				notificationlistener.setListName(listName);
				String notificationType = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.NOTIFICATION_TYPE);
				notificationlistener.setNotificationType(notificationType);
				String destinationName = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.JMS_TOPIC_NAME_UI);
				notificationlistener.setDestinationName(destinationName);
				String factoryType = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.JMS_CONNECTION_FACTORY_TYPE);
				notificationlistener.setConnectionFactoryType(factoryType);
				String durableSubscription = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.IS_USED_DURABLE_TOPIC);
				// parseBoolean gives true only for "true" in any letter case. Null, empty text or
				// any other word, such as "yes", turns durable subscription off.
				notificationlistener.setDurableSubscription(Boolean.parseBoolean(durableSubscription));
				String durableName = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.DURABLE_TOPIC_SUBSCRIPTION_NAME);
				notificationlistener.setDurableName(durableName);
				String event = configProps.getPropertyValueAsString(NotificationListenerActivityConfigProps.SHAREPOINT_EVENT);
				// The event is set last, so any failure earlier in the sequence leaves it unset.
				notificationlistener.setSharePointEvent(event);
			} catch (Throwable t) {
			    // Any Throwable stops the remaining setters and is logged by its message alone, so
			    // the listener may be only partly configured.
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getNotificationListener();
	}
	
	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createNotificationListener();
	}
}
