/*
 * Copies a search query activity's settings from an old configuration onto a new SharePointQuery
 * model object. getActivityEClass and getActivityEObject supply the target type and a fresh
 * instance of it. migrateActivity pairs the maximum-result-size and timeout property keys with the
 * target maximum-size and timeout attributes. migrateConfig copies the query scope, web name, list
 * template and query source as text, then the maximum size and timeout as numbers. A failure
 * prints a stack trace, is logged, and leaves earlier settings applied.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharePointQuery;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.SharePointQueryActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class SharePointQueryActivityMigrator extends SharePointAbstractActivityMigrator {

	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getSharePointQuery();
	}
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "SharePointQueryActivityMigrator.SharePointQueryActivity.migration.subtask.createSharePointQueryActivity.message";
	}
	
	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// The property key for the maximum result size maps to the attribute for the maximum size,
		// alongside the timeout entry.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(SharePointQueryActivityConfigProps.PRO_FIELD_MAXRESULTSIZE, SharepointPackage.eINSTANCE.getSharePointQuery_MaxSize());
		activityGVMap.put(SharePointQueryActivityConfigProps.PRO_FIELD_TIME_OUT, SharepointPackage.eINSTANCE.getSharePointQuery_Timeout());
		return activityGVMap;
	}


	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createSharePointQuery();
	}
	
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// The instanceof test covers null, and activities of other types are ignored silently.
		if (newActivity != null && (newActivity instanceof SharePointQuery)) {
			try {
				SharePointQuery sharepointquery = (SharePointQuery)newActivity;
				String queryScope = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_QUERY_SCOPE);
				sharepointquery.setQueryScope(queryScope);
				String webName = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				sharepointquery.setWebName(webName);
				// The value read under the list-name key is stored as the list template, not as a
				// list name.
				String listName = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_QUERY_LISTNAME);
				sharepointquery.setListTemplate(listName);
				String camlSource = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_QUERY_CAML);
				sharepointquery.setCAMLSource(camlSource);
				String maxSize = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_MAXRESULTSIZE);
				// A missing maximum size leaves the target's value unchanged, and it is read
				// independently of the timeout below.
				if (maxSize != null) {
					int maxSizeValue;
					try{
						// For example "100" gives 100, while "all" or a null result makes parseInt
						// throw, and the catch then uses DEFAULT_MAXSIZE.
						maxSizeValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, maxSize));
					} catch (Exception e) {
						maxSizeValue = DEFAULT_MAXSIZE;
					}
					sharepointquery.setMaxSize(maxSizeValue);
				}
				String timeout = configProps.getPropertyValueAsString(SharePointQueryActivityConfigProps.PRO_FIELD_TIME_OUT);
				if (timeout != null) {
					int timeOutValue;
					try{
						// For example "45" gives 45. Anything that cannot be parsed, or any
						// exception from resolveGV, falls back to DEFAULT_TIMEOUT.
						timeOutValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, timeout));
					} catch (Exception e) {
						timeOutValue = DEFAULT_TIMEOUT;
					}
					sharepointquery.setTimeout(timeOutValue);
				}
			} catch (Throwable t) {
				// The full stack trace goes to standard error before the logger records only the
				// message text.
				t.printStackTrace();
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
}
