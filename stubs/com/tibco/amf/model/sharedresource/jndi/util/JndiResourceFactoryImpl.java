package com.tibco.amf.model.sharedresource.jndi.util;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Stand-in for the shared-resource file model's resource factory: EMF saves and loads the file as
 * XMI.
 */
public class JndiResourceFactoryImpl extends XMIResourceFactoryImpl {
}
