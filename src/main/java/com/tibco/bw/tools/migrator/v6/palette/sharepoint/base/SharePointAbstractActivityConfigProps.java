/*
 * Shared property keys 11 to 15, read from a source configuration through
 * getPropertyValueAsString.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.base;

import com.tibco.bw.plugin.config.CommonProps;

public interface SharePointAbstractActivityConfigProps extends CommonProps {

	/**
	 * setSharePointConnection reads this key to find the connection reference.
	 */
	public final byte SHAREDRESOURCE_REFERENCE_NAME = 11;

	public final byte PRO_FIELD_SUB_WEB_URL = 12;

	public final byte PRO_FIELD_LIST_NAME = 13;

	public final byte PRO_FIELD_CONTENT_TYPE = 14;

	public final byte PRO_FIELD_TIME_OUT = 15;

}
