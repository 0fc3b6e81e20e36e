/*
 * Copies a list-item selecting activity's settings from an old configuration onto a new
 * SelectListItem model object. getActivityEClass and getActivityEObject supply the target type and
 * a fresh instance of it. migrateActivity pairs the page-size and timeout property keys with their
 * target attributes. migrateConfig copies the web name, list name and query source as text, then
 * turns page size and timeout into numbers. Each of the two numbers falls back to its own default
 * when it cannot be parsed.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SelectListItem;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.SelectListItemActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class SelectListItemActivityMigrator extends SharePointAbstractActivityMigrator { 
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "SelectListItemActivityMigrator.SelectListItemActivity.migration.subtask.createSelectListItemActivity.message";
	}

	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// There are two entries, page size and timeout, which are also the two settings
		// migrateConfig converts to numbers.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(SelectListItemActivityConfigProps.PRO_FIELD_PAGE_SIZE, SharepointPackage.eINSTANCE.getSelectListItem_PageSize());
		activityGVMap.put(SelectListItemActivityConfigProps.PRO_FIELD_TIME_OUT, SharepointPackage.eINSTANCE.getSelectListItem_Timeout());
		return activityGVMap;
	}

	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createSelectListItem();
	}
	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getSelectListItem();
	}
	
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// Null and activities of other types fail the instanceof test and get no settings and no
		// log entry.
		if (newActivity != null && (newActivity instanceof SelectListItem)) {
			try {
				SelectListItem selectListItem = (SelectListItem)newActivity;
				String webName = configProps.getPropertyValueAsString(SelectListItemActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				selectListItem.setWebName(webName);
				String listName = configProps.getPropertyValueAsString(SelectListItemActivityConfigProps.PRO_FIELD_LIST_NAME);
				selectListItem.setListName(listName);
				// The query text is copied as read, with no checking of its content.
				String camlsource = configProps.getPropertyValueAsString(SelectListItemActivityConfigProps.PRO_FIELD_QUERY_CAML);
				selectListItem.setCAMLSource(camlsource);
				String pageSize = configProps.getPropertyValueAsString(SelectListItemActivityConfigProps.PRO_FIELD_PAGE_SIZE);
				// The page size and timeout are handled on their own: each is skipped when absent,
				// and a bad page size does not affect the timeout.
				if (pageSize != null) {
					int pageSizeValue;
					try{
					    // For example "50" gives 50, while "fifty" or a null result from resolveGV
					    // makes parseInt throw, and DEFAULT_PAGESIZE is used.
					    pageSizeValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, pageSize));
					} catch (Exception e) {
						pageSizeValue = DEFAULT_PAGESIZE;
					}
					selectListItem.setPageSize(pageSizeValue);
				}
				String timeout = configProps.getPropertyValueAsString(SelectListItemActivityConfigProps.PRO_FIELD_TIME_OUT);
				if (timeout != null) {
					int timeOutValue;
					try{
						// The same pattern as for page size: "20" gives 20, and anything that
						// cannot be parsed or that fails in resolveGV gives DEFAULT_TIMEOUT.
						timeOutValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, timeout));
					} catch (Exception e) {
						timeOutValue = DEFAULT_TIMEOUT;
					}
					selectListItem.setTimeout(timeOutValue);
				}
			} catch (Throwable t) {
			    // Throwable is caught, so errors are swallowed too. Only the message is logged,
			    // and settings copied earlier are kept.
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
}
