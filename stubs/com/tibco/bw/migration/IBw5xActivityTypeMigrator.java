package com.tibco.bw.migration;

import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.pe.model.ActivityReport;

import org.eclipse.emf.ecore.EObject;

/**
 * Stand-in for the host's activity migrator type: turns the stored settings of one activity into
 * its model object.
 */
public interface IBw5xActivityTypeMigrator {

	EObject migrateActivity(IMigrationContext context, ConfigProps configProps,
			ActivityReport activityReport) throws UnSupportedMigrationException;
}
