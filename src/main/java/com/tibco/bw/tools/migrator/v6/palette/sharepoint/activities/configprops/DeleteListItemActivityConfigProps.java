/*
 * Marker interface that gives the delete-list-item activity the shared SharePoint property keys
 * and adds none.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops;

import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityConfigProps;

public interface DeleteListItemActivityConfigProps extends
		SharePointAbstractActivityConfigProps {
	

}
