/*
 * Declares keys 25 to 29 for the query activity's scope, list name, CAML text, maximum result size
 * and CAML behavior. They sit on top of the shared keys 11 to 15 and do not overlap them.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops;

import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityConfigProps;

public interface SharePointQueryActivityConfigProps extends
		SharePointAbstractActivityConfigProps {

	public final static byte PRO_FIELD_QUERY_SCOPE = 25;

	public final static byte PRO_FIELD_QUERY_LISTNAME = 26;

	public final static byte PRO_FIELD_QUERY_CAML = 27;

	public final static byte PRO_FIELD_MAXRESULTSIZE = 28;

	public final static byte PRO_FIELD_QUERY_CAMLBEHAVIOR = 29;

}
