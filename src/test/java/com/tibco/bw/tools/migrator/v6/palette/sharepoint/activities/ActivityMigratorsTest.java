/*
 * Checks that each SharePoint activity migrator turns a set of indexed settings into a model
 * object with the expected attribute values. Each test starts from props(), adds the indexes its
 * activity reads, runs the migrator through MigrationExample with the shared context, and reads
 * attributes back by feature name in assertValues. The context declares the global variables
 * Timeout, PageSize and Conn, which tests reference as %%NAME%%. Migrations add process properties
 * to that context, so later calls in one test see what earlier calls left there.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tibco.bw.migration.MigrationContext;
import com.tibco.bw.palette.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.Messages;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.base.SharePointAbstractActivityMigrator;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

import stub.MigrationExample;

public class ActivityMigratorsTest {

	/**
	 * A CAML query that the tests expect to be copied unchanged into camlSource.
	 */
	private static final String CAML = "<Where><Eq><FieldRef Name='Title'/><Value Type='Text'>A</Value></Eq></Where>";

	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own context;
	 * connectionReference also replaces it partway through.
	 */
	private MigrationContext context = newContext();

	/**
	 * The target directory "Target" is what addListItem expects as migratorProjectPath. Timeout's
	 * value 60 is checked in the numbers test, PageSize is the variable the binding test
	 * references, and Conn points at a second connection resource.
	 */
	private static MigrationContext newContext() {
		return new MigrationContext("Target", "Proj",
				Map.of("Timeout", "60", "PageSize", "25", "Conn", "/Resources/Other.sharepointResource"));
	}

	/**
	 * A new ConfigProps on each call, so additions made in one test never reach another. Index 11
	 * is the connection resource path, 12 the web name and 13 the list name.
	 */
	private static ConfigProps props() {
		return new ConfigProps().put(0, "Activity").put(11, "/Resources/SP.sharepointResource").put(12, "sites/team")
				.put(13, "Contacts");
	}

	private EObject migrate(SharePointAbstractActivityMigrator migrator, ConfigProps configProps) throws Exception {
		return MigrationExample.migrateActivity(migrator, context, configProps);
	}

	/**
	 * Takes alternating name and expected value; an odd count fails with an index error on the
	 * last name. The name is passed as the assertion message so a failure names the attribute.
	 * Numbers are compared with equals, so an expected 30 boxes to Integer and matches an int
	 * attribute; "30" or 30L would not.
	 */
	private static void assertValues(EObject object, Object... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			String name = (String) namesAndValues[i];
			assertEquals(name, namesAndValues[i + 1], object.eGet(object.eClass().getEStructuralFeature(name)));
		}
	}

	@Test
	public void addListItem() throws Exception {
		// Index 14 is the content type and 15 the timeout, given as text but expected as the int
		// 30. The shared connection is expected to hold the property name
		// SharePointConnectionResource, not the resource path.
		EObject item = migrate(new AddListItemActivityMigrator(), props().put(14, "Item").put(15, "30"));
		assertValues(item, "webName", "sites/team", "listName", "Contacts", "contentType", "Item", "timeout", 30,
				"sharedConnection", "SharePointConnectionResource", "isMigratorProject", true,
				"migratorProjectPath", "Target");
	}

	@Test
	public void deleteListItem() throws Exception {
		EObject item = migrate(new DeleteListItemActivityMigrator(), props().put(15, "30"));
		assertValues(item, "webName", "sites/team", "listName", "Contacts", "timeout", 30);
	}

	@Test
	public void updateListItem() throws Exception {
		// Index 16 is given as "TRUE", so upper case is expected to parse as true.
		EObject item = migrate(new UpdateListItemActivityMigrator(), props().put(14, "Item").put(16, "TRUE").put(15, "30"));
		assertValues(item, "webName", "sites/team", "listName", "Contacts", "contentType", "Item",
				"uploadDocument", true, "timeout", 30);
	}

	@Test
	public void selectListItem() throws Exception {
		// Index 17 is the CAML query and 18 the page size.
		EObject item = migrate(new SelectListItemActivityMigrator(), props().put(17, CAML).put(18, "50").put(15, "30"));
		assertValues(item, "webName", "sites/team", "listName", "Contacts", "camlSource", CAML, "pageSize", 50,
				"timeout", 30);
	}

	@Test
	public void sharePointQuery() throws Exception {
		// The query activity reads indexes 25 to 29 instead of the list settings.
		EObject query = migrate(new SharePointQueryActivityMigrator(), props().put(25, "Site").put(26, "Documents")
				.put(27, CAML).put(28, "500").put(29, "Append").put(15, "30"));
		assertValues(query, "queryScope", "Site", "webName", "sites/team", "listTemplate", "Documents",
				"camlSource", CAML, "maxSize", 500, "timeout", 30);
	}

	@Test
	public void notificationListener() throws Exception {
		// The listener reads indexes 19 to 24; it is given no timeout.
		EObject listener = migrate(new NotificationListenerActivityMigrator(), props().put(19, "ItemAdded")
				.put(20, "JMS").put(21, "sp.topic").put(22, "Topic").put(23, "true").put(24, "subscriber"));
		assertValues(listener, "sharePointEvent", "ItemAdded", "notificationType", "JMS",
				"destinationName", "sp.topic", "connectionFactoryType", "Topic", "durableSubscription", true,
				"durableName", "subscriber");
	}

	@Test
	public void globalVariableAttributesAreBoundToModuleProperties() throws Exception {
		// Only pageSize references a variable, so the expected list string with its brackets shows
		// there is exactly one adapter; the literal timeout "30" gets no binding.
		EObject item = migrate(new SelectListItemActivityMigrator(), props().put(18, "%%PageSize%%").put(15, "30"));
		assertEquals("[pageSize -> moduleProperty PageSize]", item.eAdapters().toString());
	}

	@Test
	public void numbersTakeDeployedValueOrFallbackOrStayUnset() throws Exception {
		// The reference %%Timeout%% is expected to resolve to the variable's deployed value, 60.
		assertValues(migrate(new AddListItemActivityMigrator(), props().put(15, "%%Timeout%%")), "timeout", 60);
		// Text that is not a number gives a page size of 0, and "2m" is expected as 120 (2 times
		// 60).
		assertValues(migrate(new SelectListItemActivityMigrator(), props().put(18, "ten").put(15, "2m")),
				"pageSize", 0, "timeout", 120);
		// A max size of "all" is expected to fall back to 2000.
		assertValues(migrate(new SharePointQueryActivityMigrator(), props().put(28, "all")), "maxSize", 2000);
		// Without index 15 the timeout must stay unset, not be set to 0.
		EObject item = migrate(new DeleteListItemActivityMigrator(), props());
		assertFalse(item.eIsSet(SharepointPackage.eINSTANCE.getDeleteListItem_Timeout()));
	}

	@Test
	public void connectionReference() throws Exception {
		migrate(new AddListItemActivityMigrator(), props());
		// The path /Resources/SP.sharepointResource becomes "Resources.SP": the leading slash is
		// dropped, the extension removed and slashes turned into dots.
		assertEquals("Resources.SP", context.getProcessProperties().get("SharePointConnectionResource").getDefaultValue());
		// %%Conn%% resolves to /Resources/Other.sharepointResource, and the property left by the
		// first migration is expected to be replaced.
		migrate(new AddListItemActivityMigrator(), props().put(11, "%%Conn%%"));
		assertEquals("Resources.Other", context.getProcessProperties().get("SharePointConnectionResource").getDefaultValue());
		// A fresh context, so the property set by the two migrations above is gone.
		context = newContext();
		// A null connection path is expected to create no property and to leave sharedConnection
		// null.
		EObject item = migrate(new AddListItemActivityMigrator(), props().put(11, null));
		assertNull(context.getProcessProperties().get("SharePointConnectionResource"));
		assertValues(item, "sharedConnection", null);
	}

	@Test
	public void missingMessageKeyComesBackWrapped() {
		// An unknown key comes back as the key between exclamation marks.
		assertEquals("!no.such.key!", Messages.getString("no.such.key"));
	}
}
