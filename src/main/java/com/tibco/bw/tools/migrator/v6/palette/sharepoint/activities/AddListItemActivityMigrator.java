/*
 * Copies a list-item adding activity's settings from an old configuration onto a new AddListItem
 * model object. getActivityEClass and getActivityEObject supply the target type and a fresh
 * instance of it. migrateActivity pairs the timeout property key with the target timeout
 * attribute. migrateConfig fills an activity that already exists with its web name, list name,
 * content type and timeout. A failure stops the copying and is logged, so the target can be left
 * partly filled.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AddListItem;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities.configprops.AddListItemActivityConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class AddListItemActivityMigrator extends SharePointAbstractActivityMigrator {
	
	@Override
	protected String getMigrationTaskMessageName() {
		return "AddListItemActivityMigrator.AddListItemActivity.migration.task.name.message";
	}
	
	public Map<Byte, EAttribute> migrateActivity(ConfigProps config,
			ActivityReport activityReport) throws UnSupportedMigrationException {
		// The map is keyed by the property's byte id and gets only the timeout entry, so the other
		// copied settings have no pairing here.
		Map<Byte, EAttribute> activityGVMap = new HashMap<Byte,EAttribute>();
		activityGVMap.put(AddListItemActivityConfigProps.PRO_FIELD_TIME_OUT, SharepointPackage.eINSTANCE.getAddListItem_Timeout());
		return activityGVMap;
	}
	@Override
	protected void migrateConfig(IMigrationContext migrationContext,
			AbstractSharedConnectionActivity newActivity,
			ConfigProps configProps) {
		// The instanceof test by itself already rejects null, and an activity of any other type is
		// skipped without a log entry.
		if (newActivity != null && (newActivity instanceof AddListItem)) {
			try {
				AddListItem addListItem = (AddListItem)newActivity;
				String webName = configProps.getPropertyValueAsString(AddListItemActivityConfigProps.PRO_FIELD_SUB_WEB_URL);
				addListItem.setWebName(webName);
				String listName = configProps.getPropertyValueAsString(AddListItemActivityConfigProps.PRO_FIELD_LIST_NAME);
				addListItem.setListName(listName);
				String contentType = configProps.getPropertyValueAsString(AddListItemActivityConfigProps.PRO_FIELD_CONTENT_TYPE);
				addListItem.setContentType(contentType);
				String timeout = configProps.getPropertyValueAsString(AddListItemActivityConfigProps.PRO_FIELD_TIME_OUT);
				// If the old config has no timeout, the new activity's timeout is left as it was.
				if (timeout != null) {
					int timeOutValue;
					try{
						// For example "30" gives 30, while "abc" or a null result makes parseInt
						// throw, and the catch then uses DEFAULT_TIMEOUT. Anything resolveGV
						// throws is caught in the same way.
						timeOutValue = Integer.parseInt(SPMigrationHelper.resolveGV(migrationContext, timeout));
					} catch (Exception e) {
						timeOutValue = DEFAULT_TIMEOUT;
					}
					addListItem.setTimeout(timeOutValue);
				}
			} catch (Throwable t) {
			    // Catching Throwable also swallows errors. Only the message is logged, and setters
			    // that already ran stay applied.
			    migrationContext.getLogger()
			                    .error("Can't get the property value from SharePoint BW5 project:" + t.getMessage());
			}
		}
	}
	
	@Override
	protected EClass getActivityEClass() {
		return SharepointPackage.eINSTANCE.getAddListItem();
	}
	
	@Override
	protected EObject getActivityEObject() {
		return SharepointFactory.eINSTANCE.createAddListItem();
	}
}
