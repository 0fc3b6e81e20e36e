/*
 * Base for turning one SharePoint activity's source configuration into an EMF activity model.
 * migrateActivity creates the model and marks it as coming from migration, recording the target
 * project directory. It then binds the SharePoint connection from key 11 and finally hands
 * activity-specific fields to the subclass migrateConfig. Subclasses supply the EClass used to
 * find a registered model helper, a fallback EObject for when no helper exists, and the message
 * key for the log line.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.base;

import com.tibco.bw.core.design.registry.model.BWActivityModelRegistry;
import com.tibco.bw.core.model.registry.activitymodel.BWActivityModelExtension;
import com.tibco.bw.design.api.BWActivityModelHelper;
import com.tibco.bw.design.util.ProcessProperty;
import com.tibco.bw.migration.IBw5xActivityTypeMigrator;
import com.tibco.bw.migration.IBw5xActivityTypeResourceReferenceMigrator;
import com.tibco.bw.migration.ILogger;
import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.migration.util.MigrationUtils;
import com.tibco.bw.migration.util.NCNameUtils;
import com.tibco.bw.palette.sharepoint.model.sharepoint.AbstractSharedConnectionActivity;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.sharedresource.sharepoint.model.helper.SharePointConstants;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.Messages;
import com.tibco.pe.model.ActivityReport;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public abstract class SharePointAbstractActivityMigrator implements
		IBw5xActivityTypeMigrator, IBw5xActivityTypeResourceReferenceMigrator{

	/**
	 * Used to look up the registered model extension; if its helper is null, getActivityEObject
	 * supplies the model instead.
	 */
	protected abstract EClass getActivityEClass();

	/**
	 * Key passed to Messages.getString; the resulting pattern is formatted with the activity name
	 * as its first argument.
	 */
	protected abstract String getMigrationTaskMessageName();

	protected abstract EObject getActivityEObject();

	
	
	/**
	 * Defaults for page size, timeout in the same unit as the source timeout, and maximum result
	 * size, offered to subclasses; this class does not read them.
	 */
	public static final int DEFAULT_PAGESIZE = 0;
	
	public static final int DEFAULT_TIMEOUT = 120;
	
	public static final int DEFAULT_MAXSIZE = 2000;
	
	
	
	
	/**
	 * Called last by migrateActivity, after the migration flags and the shared connection are
	 * already set on activityModel.
	 */
	protected abstract void migrateConfig(IMigrationContext context,AbstractSharedConnectionActivity activityModel,
			ConfigProps configProps);
	
	/**
	 * Records that the model was produced by migration and stores the target project directory on
	 * it.
	 */
	private void setMigratorInfo2EMFModel(IMigrationContext context,
			AbstractSharedConnectionActivity abstractSharedConnectionActivity) {
			String targetProjectDir = context.getTargetProjectDir();
			abstractSharedConnectionActivity.setIsMigratorProject(true);
			abstractSharedConnectionActivity.setMigratorProjectPath(targetProjectDir);

		}
	
	/**
	 * The model must exist before the flags, connection and config can be set on it, so these
	 * steps run in this order.
	 */
	@Override
	public EObject migrateActivity(IMigrationContext context,
			ConfigProps configProps, ActivityReport activityReport)
			throws UnSupportedMigrationException {
		
		ILogger logger = this.getLogger(context, configProps);
		AbstractSharedConnectionActivity activityModel = this
				.createEObjectActivity(logger);
		this.setMigratorInfo2EMFModel(context, activityModel);
		this.setSharePointConnection(context, configProps,activityModel);
		this.migrateConfig(context, activityModel,configProps);
		return activityModel;
		
	}
	
	
	/**
	 * Logs a fixed start line and then the subclass message, formatted with the activity name
	 * stored under key 0 of configProps. Returns the context's own logger.
	 */
	protected ILogger getLogger(IMigrationContext context,
			ConfigProps configProps) {
		
		ILogger logger = context.getLogger();
		logger.info("Start to migrate SharePoint Update Activity...");
		String activityName = configProps
				.getPropertyValueAsString((byte) 0);
		String logMsg = MessageFormat.format(
				Messages.getString(getMigrationTaskMessageName()), activityName);
		logger.info(logMsg);
		logger.info(logMsg);
		
		
		return logger;
	}

	/**
	 * Prefers the registry helper's new instance. Either result is cast to
	 * AbstractSharedConnectionActivity, so the subclass EClass and EObject must be of that type or
	 * a ClassCastException follows.
	 */
	protected AbstractSharedConnectionActivity createEObjectActivity(ILogger logger) {

		logger.info("Creating EObject activity");
		BWActivityModelExtension modelExtension = BWActivityModelRegistry.INSTANCE
				.getExtension(getActivityEClass());
		BWActivityModelHelper activityModelHelper = modelExtension
				.getModelHelper();
		AbstractSharedConnectionActivity activityModel = null;
		if (activityModelHelper != null) {
			activityModel = (AbstractSharedConnectionActivity) activityModelHelper
					.createInstance();
		} else {
			activityModel = (AbstractSharedConnectionActivity) getActivityEObject();
		}

		return activityModel;
	}
	
	
	/**
	 * handle Shared resources
	 * 
	 * @param context
	 * @param configProps
	 * @param activityModel
	 */
	
	protected void setSharePointConnection(IMigrationContext context,ConfigProps configProps,
			AbstractSharedConnectionActivity activityModel) {
		
		
		
		// With no reference under key 11, no process property is created and the model's shared
		// connection is left unset.
		String connRef = configProps
				.getPropertyValueAsString(SharePointAbstractActivityConfigProps.SHAREDRESOURCE_REFERENCE_NAME);
		if (connRef != null) {
			String connRefPropertyValue = "";
			// A dotted value is taken as a relative resource path and turned into a package-style
			// name. An undotted global variable is replaced by its process property's default
			// value when that property exists, or else by the bare variable name. Any other value
			// leaves the name empty.
			if (connRef.indexOf(".") != -1) {
				connRefPropertyValue = MigrationUtils
						.buildPackageNameFromRelativePath(connRef);
				/*
				 * GV handling.
				 */
			} else if (MigrationUtils.isGlobalVariableName(connRef)) {
				connRefPropertyValue = MigrationUtils.getGlobalVariableName(connRef);
				ProcessProperty processProperty = MigrationUtils
						.getProcessProperty(context, connRefPropertyValue);
				if (processProperty != null) {
					connRefPropertyValue = MigrationUtils
							.buildPackageNameFromRelativePath(processProperty.getDefaultValue());
				}
			}

			// The resolved name, converted to a valid NCName, becomes the literal of a property
			// named SharePointConnectionResource with the SharePoint connection QName. The
			// activity stores the returned property's name, not the raw reference.
			ProcessProperty processProperty = MigrationUtils
					.createPropertyWithLiteral(
							context,
							"SharePointConnectionResource",
							SharePointConstants.SHAREPOINTCONNECTION_QNAME,
							NCNameUtils
									.makeNCName(connRefPropertyValue));
			activityModel.setSharedConnection(processProperty.getName());
		}
		
			
		
	}
}
