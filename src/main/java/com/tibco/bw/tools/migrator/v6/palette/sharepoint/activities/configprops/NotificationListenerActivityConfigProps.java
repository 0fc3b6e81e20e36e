/*
 * Adds keys 19 to 24 for the notification listener's event, notification type, JMS topic,
 * connection factory type and durable subscription settings. These are read from the source
 * configuration alongside the shared keys 11 to 15.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops;

import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityConfigProps;

public interface NotificationListenerActivityConfigProps extends
		SharePointAbstractActivityConfigProps {

	public final byte SHAREPOINT_EVENT = 19;

	public final byte   NOTIFICATION_TYPE = 20;
	
	public final byte   JMS_TOPIC_NAME_UI = 21;

	public final byte   JMS_CONNECTION_FACTORY_TYPE = 22;
	
	public final byte   IS_USED_DURABLE_TOPIC =23;
	
	public final byte   DURABLE_TOPIC_SUBSCRIPTION_NAME = 24;

}
