/*
 * Adds keys 17 and 18 for the select activity's CAML query and page size.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops;

import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityConfigProps;

public interface SelectListItemActivityConfigProps extends
		SharePointAbstractActivityConfigProps {
	
	/**
	 * Its value, 17, differs from the query activity's key of the same name, which is 27.
	 */
	public final byte PRO_FIELD_QUERY_CAML = 17;
	
	public final byte PRO_FIELD_PAGE_SIZE = 18;

}
