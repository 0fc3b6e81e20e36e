package stub;

import com.tibco.bw.migration.IBw5xActivityTypeMigrator;
import com.tibco.bw.migration.IBw5xActivityTypeResourceReferenceMigrator;
import com.tibco.bw.migration.IBw5xSharedResourceTypeMigrator;
import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.MigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.pe.model.ActivityReport;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Does the host's part for one migrator of this project, named with its settings in a .properties
 * file: migrator=, target=, project=, gv.NAME= for each global variable, N= for each property index,
 * and for the connection uri=, displayName=, systemName=, qName=.
 */
public class MigrationExample {

	public static void main(String[] args) throws Exception {
		Properties input = new Properties();
		try (Reader reader = new FileReader(args[0])) {
			input.load(reader);
		}
		Map<String, String> globalVariables = new TreeMap<String, String>();
		ConfigProps configProps = new ConfigProps();
		for (String key : input.stringPropertyNames()) {
			if (key.startsWith("gv.")) {
				globalVariables.put(key.substring(3), input.getProperty(key));
			} else if (key.matches("\\d+")) {
				configProps.put(Integer.parseInt(key), input.getProperty(key));
			}
		}
		MigrationContext context = new MigrationContext(input.getProperty("target"), input.getProperty("project"),
				globalVariables);
		Object migrator = Class.forName(input.getProperty("migrator")).getDeclaredConstructor().newInstance();
		if (migrator instanceof IBw5xSharedResourceTypeMigrator) {
			((IBw5xSharedResourceTypeMigrator) migrator).migrateAndWriteResource(context, input.getProperty("uri"),
					input.getProperty("displayName"), input.getProperty("systemName"), input.getProperty("qName"),
					configProps, null);
			for (Resource resource : context.getResourceSet().getResources()) {
				String path = resource.getURI().toFileString();
				System.out.println("Written: " + path);
				System.out.println(Files.readString(Path.of(path)));
			}
		} else {
			EObject activity = migrateActivity(migrator, context, configProps);
			Resource resource = new XMIResourceFactoryImpl().createResource(URI.createURI("activity.xmi"));
			resource.getContents().add(activity);
			resource.save(System.out, null);
			System.out.println();
			System.out.println("Attribute bindings: " + activity.eAdapters());
		}
		System.out.println("Process properties: " + context.getProcessProperties().values());
	}

	/**
	 * Migrates an activity as the host does: the activity, then each attribute of the migrator's
	 * global-variable map is bound to its module property where its value is a global variable.
	 */
	public static EObject migrateActivity(Object migrator, IMigrationContext context, ConfigProps configProps)
			throws UnSupportedMigrationException {
		ActivityReport report = new ActivityReport();
		EObject activity = ((IBw5xActivityTypeMigrator) migrator).migrateActivity(context, configProps, report);
		Map<Byte, EAttribute> gvAttributes = ((IBw5xActivityTypeResourceReferenceMigrator) migrator)
				.migrateActivity(configProps, report);
		for (Map.Entry<Byte, EAttribute> entry : gvAttributes.entrySet()) {
			SPMigrationHelper.resolveGV(context, activity, entry.getValue(),
					configProps.getPropertyValueAsString(entry.getKey()));
		}
		return activity;
	}
}
