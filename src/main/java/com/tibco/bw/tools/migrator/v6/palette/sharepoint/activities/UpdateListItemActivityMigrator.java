/*
 * Copies a list-item updating activity's settings from an old configuration onto a new
 * UpdateListItem model object. getActivityEClass and getActivityEObject supply the target type and
 * a fresh instance of it. migrateActivity pairs the timeout property key with the target timeout
 * attribute. migrateConfig copies the web name, list name, content type, upload flag and timeout
 * onto an activity that already exists. Any failure stops the sequence and is logged, so the
 * target may be partly filled.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.palette.sharepoint.model.sharepoint.UpdateListItem;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.UpdateListItemActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class UpdateListItemActivityMigrator extends SharePointAbstractActivityMigrator {
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "UpdateListItemActivityMigrator.UpdateListItemActivity.migration.task.name.message";
	}
	
	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// There is only the timeout entry, keyed by its property's byte id. The upload flag and
		// the text settings have no pairing here.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(UpdateListItemActivityConfigProps.PRO_FIELD_TIME_OUT, SharepointPackage.eINSTANCE.getUpdateListItem_Timeout());
		return activityGVMap;
	}
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// The instanceof test alone already rejects null, and other activity types are skipped
		// without logging.
		if (newActivity != null && (newActivity instanceof UpdateListItem)) {
			try {
				UpdateListItem updatelistitem = (UpdateListItem)newActivity;
				String webName = configProps.getPropertyValueAsString(UpdateListItemActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				updatelistitem.setWebName(webName);
				String listName = configProps.getPropertyValueAsString(UpdateListItemActivityConfigProps.PRO_FIELD_LIST_NAME);
				updatelistitem.setListName(listName);
				String contentType = configProps.getPropertyValueAsString(UpdateListItemActivityConfigProps.PRO_FIELD_CONTENT_TYPE);
				updatelistitem.setContentType(contentType);
				String uploadDocument = configProps.getPropertyValueAsString(UpdateListItemActivityConfigProps.PRO_FIELD_UPLOAD_DOC);
				// parseBoolean returns true only for "true" in any letter case, so a null, empty
				// or other value such as "1" turns document upload off.
				updatelistitem.setUploadDocument(Boolean.parseBoolean(uploadDocument));
				String timeout = configProps.getPropertyValueAsString(UpdateListItemActivityConfigProps.PRO_FIELD_TIME_OUT);
				// With no timeout in the old config, the setter is not called and the activity
				// keeps its existing timeout.
				if (timeout != null) {
					int timeOutValue;
					try{
						// For example "60" gives 60, while "sixty" or a null result from resolveGV
						// throws NumberFormatException, and DEFAULT_TIMEOUT is used.
						timeOutValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, timeout));
					} catch (Exception e) {
						timeOutValue = DEFAULT_TIMEOUT;
					}
					updatelistitem.setTimeout(timeOutValue);
				}
			} catch (Throwable t) {
			    // Throwable is caught, so errors are swallowed as well. The log gets only the
			    // message, and any settings applied before the failure remain.
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getUpdateListItem();
	}
	
	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createUpdateListItem();
	}
}
