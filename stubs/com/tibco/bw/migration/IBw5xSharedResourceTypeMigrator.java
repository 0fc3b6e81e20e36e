package com.tibco.bw.migration;

import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.xml.datamodel.XiNode;

/**
 * Stand-in for the host's shared resource migrator type: migrates one shared resource and writes
 * it as a resource file of the target project.
 */
public interface IBw5xSharedResourceTypeMigrator {

	void migrateAndWriteResource(IMigrationContext context, String uri, String displayName, String systemName,
			String qName, ConfigProps configProps, XiNode sharedResource) throws UnSupportedMigrationException;
}
