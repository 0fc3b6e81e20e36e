/*
 * Checks that the connection shared-resource migrator writes a resource file into a temporary
 * target project, and that the file holds a named resource with the expected name, property
 * bindings and configuration values. migrate builds a new context on each call, runs
 * migrateAndWriteResource for Resources/SP.sharepointResource under the qualified name
 * "Resources.SP", and returns the first object the context's resource set holds. Settings at
 * indexes 11 to 36 feed the configuration. The tests cover a file that loads back, a failure that
 * surfaces as UnSupportedMigrationException, and settings of switched-off branches that are not
 * copied.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.sharedresource;

import static org.junit.Assert.assertEquals;

import com.tibco.amf.model.sharedresource.jndi.util.JndiResourceFactoryImpl;
import com.tibco.bw.migration.MigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.plugin.config.ConfigProps;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SharePointConnectionResourceTypeMigratorTest {

	/**
	 * JUnit creates this directory before each test and deletes it afterwards, so written files
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Migrates the connection from Resources/SP.sharepointResource of a project in the temporary
	 * folder, and gives the named resource written.
	 */
	private EObject migrate(ConfigProps configProps) throws Exception {
		String target = folder.getRoot().getPath();
		// A new context on each call, so process properties from one migration never reach the
		// next. SiteUrl is the only global variable.
		MigrationContext context = new MigrationContext(target, "Proj", Map.of("SiteUrl", "http://localhost/sites/team"));
		// No XiNode is passed, so the migrator must work from configProps alone.
		new SharePointConnectionResourceTypeMigrator().migrateAndWriteResource(context,
				target + "/Resources/SP.sharepointResource", "SP", "SP", "Resources.SP", configProps, null);
		// Fails with an index error if the migrator added no resource to the context's resource
		// set.
		return context.getResourceSet().getResources().get(0).getContents().get(0);
	}

	private static Object value(EObject object, String name) {
		return object.eGet(object.eClass().getEStructuralFeature(name));
	}

	private static void assertValues(EObject object, Object... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			assertEquals((String) namesAndValues[i], namesAndValues[i + 1], value(object, (String) namesAndValues[i]));
		}
	}

	@Test
	public void writesConnectionFileThatLoadsBack() throws Exception {
		// Index 11 is the site collection, given as a variable reference, 12 the authentication
		// method, 13 the user name and 14 the password.
		migrate(new ConfigProps().put(11, "%%SiteUrl%%").put(12, "NTLM").put(13, "alice").put(14, "secret"));
		// The file is expected beside the source path, with the extension
		// sharepointconnectionResource.
		File file = new File(folder.getRoot(), "Resources/SP.sharepointconnectionResource");
		// A separate resource set with its own factory for the extension, so the test reads the
		// file from disk rather than the migrator's in-memory objects.
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("sharepointconnectionResource",
				new JndiResourceFactoryImpl());
		EObject namedResource = resourceSet.getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);
		// A binding is recorded as "feature=property": the site collection referenced %%SiteUrl%%.
		assertValues(namedResource, "name", "Resources.SP", "propertyBindings", List.of("sharePointSiteCollection=SiteUrl"));
		// The site collection holds the variable's value, not the reference text.
		assertValues((EObject) value(namedResource, "configuration"), "sharePointSiteCollection",
				"http://localhost/sites/team", "authenticationMethod", "NTLM", "runtimeUsername", "alice",
				"runtimePassword", "secret");
	}

	@Test(expected = UnSupportedMigrationException.class)
	public void failureWhileFillingFieldsIsReported() throws Exception {
		// A user name of just "%%" is expected to make the migration throw
		// UnSupportedMigrationException.
		migrate(new ConfigProps().put(11, "%%SiteUrl%%").put(12, "NTLM").put(13, "%%"));
	}

	@Test
	public void branchesTakeOnlyTheirOwnSettings() throws Exception {
		// Each index holds "v" plus its number, so an expected value such as "v35" names the index
		// it came from.
		ConfigProps configProps = new ConfigProps();
		for (int index = 11; index <= 36; index++) {
			configProps.put(index, "v" + index);
		}
		// put changes and returns the same ConfigProps, so this run and the next differ only in
		// indexes 12, 17, 21 and 30. With kerberos, 17 false, 21 true and 30 TRUE, the Kerberos
		// files, client ID, JNDI and SSL fields are expected to be filled and the JMS provider URL
		// left null.
		EObject on = (EObject) value(migrate(configProps.put(12, "kerberos").put(17, "false").put(21, "true")
				.put(30, "TRUE")), "configuration");
		assertValues(on, "kerberosKRB5ConfigurationFile", "v35", "kerberosLoginConfigurationFile", "v36",
				"clientID", "v20", "jmsProviderURL", null, "jndiContextFactory", "v23", "jndiContextURL", "v24",
				"topicConnectionFactory", "v25", "queueConnectionFactory", "v26", "jndiUsername", "v27",
				"jndiPassword", "v28", "jndiSslPassword", "v29", "trustedCertificatesPath", "v31",
				"identityFile", "v32", "identityPassword", "v33", "targetHostName", "v34");
		// With each switch reversed, only the JMS provider URL from index 22 is expected, and the
		// Kerberos, client ID, JNDI and SSL fields must stay null.
		EObject off = (EObject) value(migrate(configProps.put(12, "NTLM").put(17, "true").put(21, "false")
				.put(30, "false")), "configuration");
		assertValues(off, "kerberosKRB5ConfigurationFile", null, "clientID", null, "jmsProviderURL", "v22",
				"jndiContextFactory", null, "trustedCertificatesPath", null, "targetHostName", null);
	}
}
