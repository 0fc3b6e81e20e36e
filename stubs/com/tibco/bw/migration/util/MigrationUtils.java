package com.tibco.bw.migration.util;

import com.tibco.amf.model.sharedresource.jndi.NamedResource;
import com.tibco.bw.design.util.ProcessProperty;
import com.tibco.bw.migration.IMigrationContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Stand-in for the host's migration helpers: global variable references written as %%NAME%%, the
 * process properties of the migration context, attribute bindings and resource files.
 */
public class MigrationUtils {

	public static final QName XSD_STRING = new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "string");

	private static final Pattern GLOBAL_VARIABLE = Pattern.compile("%%([^%]+)%%");

	/**
	 * True when the value holds a %%NAME%% reference anywhere.
	 */
	public static boolean isGlobalVariableReference(String value) {
		return value != null && GLOBAL_VARIABLE.matcher(value).find();
	}

	/**
	 * True when the whole value is one %%NAME%% reference.
	 */
	public static boolean isGlobalVariableName(String value) {
		return value != null && GLOBAL_VARIABLE.matcher(value).matches();
	}

	/**
	 * NAME out of the first %%NAME%% reference in the value, or null if it holds none.
	 */
	public static String getGlobalVariableName(String value) {
		Matcher matcher = GLOBAL_VARIABLE.matcher(value);
		return matcher.find() ? matcher.group(1) : null;
	}

	/**
	 * A project-relative resource path as a package-style name: "/Resources/SP.sharepointResource"
	 * gives "Resources.SP".
	 */
	public static String buildPackageNameFromRelativePath(String relativePath) {
		String path = relativePath.startsWith("/") ? relativePath.substring(1) : relativePath;
		int extension = path.lastIndexOf('.');
		if (extension > path.lastIndexOf('/')) {
			path = path.substring(0, extension);
		}
		return path.replace('/', '.');
	}

	public static ProcessProperty getProcessProperty(IMigrationContext context, String name) {
		return context.getProcessProperties().get(name);
	}

	public static ProcessProperty getProcessPropertyForGlobalVariable(IMigrationContext context, String value) {
		return getProcessProperty(context, getGlobalVariableName(value));
	}

	/**
	 * Adds a process property of that name, type and literal value to the context, in place of one
	 * of the same name.
	 */
	public static ProcessProperty createPropertyWithLiteral(IMigrationContext context, String name, QName type,
			String literal) {
		ProcessProperty processProperty = new ProcessProperty(name, type, literal);
		context.getProcessProperties().put(name, processProperty);
		return processProperty;
	}

	/**
	 * Records on the object, as an adapter that prints itself, that its attribute is bound to the
	 * named property.
	 */
	public static void createAttributeBinding(final EObject eObject, final String attributeName,
			final String bindingType, final String propertyName) {
		eObject.eAdapters().add(new AdapterImpl() {
			@Override
			public String toString() {
				return attributeName + " -> " + bindingType + " " + propertyName;
			}
		});
	}

	/**
	 * Makes the global variable of the reference a module property, unless the context has it, with
	 * the attribute's value as its default, and records on the named resource that the attribute is
	 * bound to it.
	 */
	public static void setModuleProperty(IMigrationContext context, EObject eObject, EAttribute attribute,
			String projectRelPath, NamedResource namedResource, String globalVariableReference) {
		String name = getGlobalVariableName(globalVariableReference);
		if (getProcessProperty(context, name) == null) {
			createPropertyWithLiteral(context, name, XSD_STRING, String.valueOf(eObject.eGet(attribute)));
		}
		namedResource.bindProperty(attribute.getName(), name);
	}

	public static void write(Resource resource) {
		try {
			resource.save(null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
