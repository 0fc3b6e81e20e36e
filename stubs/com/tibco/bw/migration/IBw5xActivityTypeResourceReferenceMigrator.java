package com.tibco.bw.migration;

import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.pe.model.ActivityReport;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Stand-in for the host's type that names, by property index, the attributes a global variable
 * may be bound to.
 */
public interface IBw5xActivityTypeResourceReferenceMigrator {

	Map<Byte, EAttribute> migrateActivity(ConfigProps configProps, ActivityReport activityReport)
			throws UnSupportedMigrationException;
}
