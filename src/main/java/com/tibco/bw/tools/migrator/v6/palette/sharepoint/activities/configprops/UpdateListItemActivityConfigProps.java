/*
 * Adds key 16, holding the upload-document setting, to the shared SharePoint keys for update
 * migration.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops;

import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityConfigProps;

public interface UpdateListItemActivityConfigProps extends
		SharePointAbstractActivityConfigProps {

	public final byte PRO_FIELD_UPLOAD_DOC = 16;

}
