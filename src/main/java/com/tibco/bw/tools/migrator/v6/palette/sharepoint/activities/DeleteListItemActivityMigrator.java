/*
 * Copies a list-item deleting activity's settings from an old configuration onto a new
 * DeleteListItem model object. getActivityEClass and getActivityEObject supply the target type and
 * a fresh instance of it. migrateActivity pairs the timeout property key with the target timeout
 * attribute. migrateConfig copies the web name, list name and timeout, in that order, onto an
 * activity that already exists. A failure part way through is logged and leaves the earlier
 * settings in place.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.DeleteListItem;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.DeleteListItemActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class DeleteListItemActivityMigrator extends SharePointAbstractActivityMigrator {
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "DeleteListItemActivityMigrator.DeleteListItemActivity.migration.task.name.message";
	}
	
	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// There is only one entry, keyed by the timeout property's byte id, because timeout is the
		// only setting here that has an attribute pairing.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(DeleteListItemActivityConfigProps.PRO_FIELD_TIME_OUT, SharepointPackage.eINSTANCE.getDeleteListItem_Timeout());
		return activityGVMap;
	}
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// A null activity, or one of any other type, fails this test and is left untouched without
		// a log entry.
		if (newActivity != null && (newActivity instanceof DeleteListItem)) {
			try {
				DeleteListItem deleteListItem = (DeleteListItem)newActivity;
				String webName = configProps.getPropertyValueAsString(DeleteListItemActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				deleteListItem.setWebName(webName);
				String listName = configProps.getPropertyValueAsString(DeleteListItemActivityConfigProps.PRO_FIELD_LIST_NAME);
				deleteListItem.setListName(listName);
				String timeout = configProps.getPropertyValueAsString(DeleteListItemActivityConfigProps.PRO_FIELD_TIME_OUT);
				// An absent timeout skips the setter entirely, so the activity keeps whatever
				// timeout it already had.
				if (timeout != null) {
					int timeOutValue;
					try{
						// For example "15" sets 15. Text such as "abc", or a null result, makes
						// parseInt throw NumberFormatException, and DEFAULT_TIMEOUT is used
						// instead.
						timeOutValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, timeout));
					} catch (Exception e) {
						timeOutValue = DEFAULT_TIMEOUT;
					}
					deleteListItem.setTimeout(timeOutValue);
				}
			} catch (Throwable t) {
			    // Errors as well as exceptions land here. Only the message text is logged, and the
			    // web and list names may already have been set.
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getDeleteListItem();
	}
	
	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createDeleteListItem();
	}
}
