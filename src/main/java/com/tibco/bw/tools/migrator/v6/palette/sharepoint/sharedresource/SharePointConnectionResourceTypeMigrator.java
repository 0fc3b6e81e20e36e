/*
 * Converts a BW5 SharePoint connection shared resource into a BW6 ".sharepointconnectionResource"
 * file. migrateAndWriteResource builds an empty SharePointConnection and wraps it in a
 * NamedResource and NamedResourceDocument. It registers a JNDI resource factory for the new
 * extension, saves the resource once, and then hands the same connection object to setAttrsValue.
 * setAttrsValue copies values out of ConfigProps, resolving global variable references for many
 * fields and recording a module property binding for any field whose raw value is such a
 * reference. Afterwards the resource is saved a second time, which is the call order the code
 * relies on.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.sharedresource;

import com.tibco.amf.model.sharedresource.jndi.JndiFactory;
import com.tibco.amf.model.sharedresource.jndi.NamedResource;
import com.tibco.amf.model.sharedresource.jndi.NamedResourceDocument;
import com.tibco.amf.model.sharedresource.jndi.util.JndiResourceFactoryImpl;
import com.tibco.bw.migration.IBw5xSharedResourceTypeMigrator;
import com.tibco.bw.migration.ILogger;
import com.tibco.bw.migration.IMigrationContext;
import com.tibco.bw.migration.exceptions.UnSupportedMigrationException;
import com.tibco.bw.migration.util.MigrationUtils;
import com.tibco.bw.plugin.config.ConfigProps;
import com.tibco.bw.sharedresource.sharepoint.model.helper.SharePointConstants;
import com.tibco.bw.sharedresource.sharepoint.model.sharepoint.SharePointConnection;
import com.tibco.bw.sharedresource.sharepoint.model.sharepoint.SharepointFactory;
import com.tibco.bw.sharedresource.sharepoint.model.sharepoint.SharepointPackage;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.Messages;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.helper.SPMigrationHelper;
import com.tibco.bw.tools.migrator.v6.palette.sharepoint.sharedresource.configprops.SharePointConnectionConfigProps;
import com.tibco.xml.datamodel.XiNode;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Holds no fields. All state comes in through the parameters and the migration context's
 * ResourceSet, so one instance can serve any number of resources.
 */
public class SharePointConnectionResourceTypeMigrator implements IBw5xSharedResourceTypeMigrator{

	/**
	 * uri is the location of the BW5 resource inside the target project directory; only its folder
	 * part is kept, and systemName becomes the new file's base name. The file is saved before its
	 * attributes are set and again after. Any failure while reading properties comes back as
	 * UnSupportedMigrationException.
	 */
	public void migrateAndWriteResource(IMigrationContext context, String uri, String displayName, String systemName, String qName, ConfigProps configProps, XiNode sharedResource) throws UnSupportedMigrationException {
		
		ILogger logger = context.getLogger();
		logger.info(Messages.getString("SharedResourceMigrator.SharePointConnectionResource.migration.task.createSharePointConnection.message"));
		SharePointConnection sharepointconnection = SharepointFactory.eINSTANCE.createSharePointConnection();
		
		// uri must contain a "/": with none, lastIndexOf returns -1 and substring(0, -1) throws.
		// Example: "/out/Proj/Resources/Conn.sharepoint" gives path "/out/Proj/Resources".
		String path = uri.substring(0, uri.lastIndexOf("/"));
		// Continuing the example with systemName "Conn", this gives
		// "/out/Proj/Resources/Conn.sharepointconnectionResource".
		String bw6ResUri = path + "/" + systemName +"."+"sharepointconnectionResource";
		// Replaces the target directory prefix with "/" plus the project name. Example: target dir
		// "/out/Proj" and project "Proj" give "/Proj/Resources/Conn.sharepointconnectionResource".
		// This assumes bw6ResUri starts with the target directory, since only its length is cut
		// off. setAttrsValue passes this path on to every module property binding.
		String projectRelPath =  "/" + context.getRepoAgent().getProjectName() + bw6ResUri.substring(context.getTargetProjectDir().length());
		NamedResource namedResource = JndiFactory.eINSTANCE.createNamedResource();///name,type,configuration
		// The empty connection is attached now, so the attributes that setAttrsValue sets later
		// end up inside this named resource without attaching it again.
		namedResource.setConfiguration(sharepointconnection);
		namedResource.setType(SharePointConstants.SHAREPOINTCONNECTION_QNAME);
		namedResource.setName(qName);
		NamedResourceDocument document = JndiFactory.eINSTANCE.createNamedResourceDocument();
		document.setNamedResource(namedResource);
		
		ResourceSet resourceSet = context.getResourceSet();
		// Maps the extension to the JNDI resource factory in the shared registry. This has to
		// happen before createResource, which picks the factory from the URI's extension. Each
		// call puts the mapping again, replacing any earlier entry.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
        .put("sharepointconnectionResource", new JndiResourceFactoryImpl());
		// A file URI is built from the absolute path, and the new resource becomes part of the
		// context's ResourceSet.
		Resource res = resourceSet.createResource(URI.createFileURI(bw6ResUri));
		
		EList<EObject> contents = res.getContents();
		contents.add(namedResource);
		// First save, made while the connection still holds only its defaults. If setAttrsValue
		// throws afterwards, this version is the one left on disk.
		MigrationUtils.write(res);
		
		// Changes the sharepointconnection object that is already in res's contents, so the next
		// write needs no re-adding.
		setAttrsValue(context, sharepointconnection, configProps, logger, projectRelPath, namedResource);
		
		// Written again so the attribute values set above are saved. When setAttrsValue fails it
		// throws before this, so a partly filled configuration is not saved.
		MigrationUtils.write(res);
		
	}

	/**
	 * Copies BW5 property values onto the connection, field by field, in a fixed order. Most
	 * fields follow one pattern: read the raw string, store it (often after
	 * SPMigrationHelper.resolveGV), and when the raw string is a global variable reference, call
	 * setModuleProperty with that field's feature, projectRelPath and namedResource so the
	 * reference is kept as a binding. Flags decide which groups of fields are read at all.
	 */
	private void setAttrsValue(IMigrationContext context, SharePointConnection sharepointconnection, ConfigProps configProp,
			ILogger logger, String projectRelPath, NamedResource namedResource) throws UnSupportedMigrationException {
		// Any Throwable is logged and thrown on as an UnSupportedMigrationException, so the caller
		// does not write the resource again.
		try {
			String sitecollection = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.SHAREPOINT_URL);
			// The attribute receives the resolved value, while the binding below keeps the
			// original reference. That way the field has a usable value and stays linked to its
			// variable.
			sharepointconnection.setSharePointSiteCollection(SPMigrationHelper.resolveGV(context, sitecollection));
			if(MigrationUtils.isGlobalVariableReference(sitecollection)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_SharePointSiteCollection(), projectRelPath, namedResource, sitecollection);
			}	
			String authenticationType = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.AUTHENTICATION_TYPE);
			sharepointconnection.setAuthenticationMethod(authenticationType);
			
			// The match ignores case, so "kerberos" also qualifies. For any other method,
			// including a null value, the two Kerberos file fields stay unset. These two are
			// resolved but get no module property binding.
			if("KERBEROS".equalsIgnoreCase(authenticationType)){
				String krb5file = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.KERBEROS_KRB5_FILE);
				sharepointconnection.setKerberosKRB5ConfigurationFile(SPMigrationHelper.resolveGV(context, krb5file));
				String loginFile = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.KERBEROS_LOGIN_FILE);
				sharepointconnection.setKerberosLoginConfigurationFile(SPMigrationHelper.resolveGV(context, loginFile));
			}
			String runtimeUserName = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.USER_NAME);
			sharepointconnection.setRuntimeUsername(SPMigrationHelper.resolveGV(context, runtimeUserName));
			if(MigrationUtils.isGlobalVariableReference(runtimeUserName)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_RuntimeUsername(), projectRelPath, namedResource, runtimeUserName);	
			}
			
			// Passwords follow the same resolve-and-bind pattern as the user names.
			String runtimePassword = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.PASSWORD);
			sharepointconnection.setRuntimePassword(SPMigrationHelper.resolveGV(context, runtimePassword));
			if(MigrationUtils.isGlobalVariableReference(runtimePassword)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_RuntimePassword(), projectRelPath, namedResource, runtimePassword);	
			}
			
			String designTimeUsername = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.GET_META_DATA_USER_NAME);
			sharepointconnection.setDesigntimeUsername(SPMigrationHelper.resolveGV(context, designTimeUsername));
			if(MigrationUtils.isGlobalVariableReference(designTimeUsername)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_DesigntimeUsername(), projectRelPath, namedResource, designTimeUsername);	
			}
			
			String designTimePassword = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.GET_META_DATA_USER_PASSWORD);
			sharepointconnection.setDesigntimePassword(SPMigrationHelper.resolveGV(context, designTimePassword));
			if(MigrationUtils.isGlobalVariableReference(designTimePassword)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_DesigntimePassword(), projectRelPath, namedResource, designTimePassword);	
			}
			
			String jms_auto_generatedClientID = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.AUTO_GENERATED_CLIENT_ID);
			// Only "true" in any letter case counts; null, empty or any other text gives false. A
			// false value means a fixed client ID is then read from CLIENT_ID.
			boolean isAutoGeneatedClientID = "true".equalsIgnoreCase(jms_auto_generatedClientID);
			sharepointconnection.setAutoGeneratedJMSClientID(isAutoGeneatedClientID);
			if(!isAutoGeneatedClientID){
				String jms_clientID = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.CLIENT_ID);
				sharepointconnection.setClientID(SPMigrationHelper.resolveGV(context, jms_clientID));
				if(MigrationUtils.isGlobalVariableReference(jms_clientID)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_ClientID(), projectRelPath, namedResource, jms_clientID);	
				}
			}
			
			
			String jms_userName = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_USER_NAME);
			sharepointconnection.setJMSUsername(SPMigrationHelper.resolveGV(context, jms_userName));
			if(MigrationUtils.isGlobalVariableReference(jms_userName)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JMSUsername(), projectRelPath, namedResource, jms_userName);	
			}
			
			String jms_Password = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_PASSWORD);
			sharepointconnection.setJMSPassword(SPMigrationHelper.resolveGV(context, jms_Password));
			if(MigrationUtils.isGlobalVariableReference(jms_Password)){
				MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JMSPassword(), projectRelPath, namedResource, jms_Password);	
			}
			
			String jms_usedJNDI = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.USE_JNDI);
			// As with the client ID flag, only "true" in any case turns this on. Off means only
			// the direct provider URL is copied; on means the six JNDI fields are copied and the
			// provider URL is left unset.
			boolean isUsedJNDI = "true".equalsIgnoreCase(jms_usedJNDI);
			sharepointconnection.setUseJNDI(isUsedJNDI);
			if(!isUsedJNDI){
				String jms_provideURL = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.PROVIDER_URL);
				// Stored as read, without resolveGV. If it is a reference, only the binding below
				// links it to its variable.
				sharepointconnection.setJMSProviderURL(jms_provideURL);
				if(MigrationUtils.isGlobalVariableReference(jms_provideURL)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JMSProviderURL(), projectRelPath, namedResource, jms_provideURL);	
				}
			}else{
				// Like the provider URL, each JNDI field in this branch is stored raw, with a
				// binding added only when the value is a global variable reference.
				String jndiContextFactory = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JNDI_CONTEXT_FACTORY);
				sharepointconnection.setJNDIContextFactory(jndiContextFactory);
				if(MigrationUtils.isGlobalVariableReference(jndiContextFactory)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JNDIContextFactory(), projectRelPath, namedResource, jndiContextFactory);	
				}
				
				String jndiContextURL = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JNDI_CONTEXT_URL);
				sharepointconnection.setJNDIContextURL(jndiContextURL);
				if(MigrationUtils.isGlobalVariableReference(jndiContextURL)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JNDIContextURL(), projectRelPath, namedResource, jndiContextURL);	
				}
				
				String jndiTopicFactory = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.TOPIC_CONNECTION_FACTORY);
				sharepointconnection.setTopicConnectionFactory(jndiTopicFactory);
				if(MigrationUtils.isGlobalVariableReference(jndiTopicFactory)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_TopicConnectionFactory(), projectRelPath, namedResource, jndiTopicFactory);	
				}
				
				String jndiQueueFactory = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.QUEUE_CONNECTION_FACTORY);
				sharepointconnection.setQueueConnectionFactory(jndiQueueFactory);
				if(MigrationUtils.isGlobalVariableReference(jndiQueueFactory)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_QueueConnectionFactory(), projectRelPath, namedResource, jndiQueueFactory);	
				}
				
				String jndiUserName = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JNDI_USER_NAME);
				sharepointconnection.setJNDIUsername(jndiUserName);
				if(MigrationUtils.isGlobalVariableReference(jndiUserName)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JNDIUsername(), projectRelPath, namedResource, jndiUserName);	
				}
				
				String jniPassword = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JNDI_PASSWORD);
				sharepointconnection.setJNDIPassword(jniPassword);
				if(MigrationUtils.isGlobalVariableReference(jniPassword)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JNDIPassword(), projectRelPath, namedResource, jniPassword);	
				}
				
				String jndiSSLPassword = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JNDI_SSL_PASSWORD);
				sharepointconnection.setJNDISslPassword(jndiSSLPassword);
				if(MigrationUtils.isGlobalVariableReference(jndiSSLPassword)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_JNDISslPassword(), projectRelPath, namedResource, jndiSSLPassword);	
				}
				
			}
			
			String jms_useSSL = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.USE_JMS_SSL);
			// The SSL fields below are read only when this flag is "true" in any case; otherwise
			// they stay at their defaults.
			boolean isUseJMSSSL = "true".equalsIgnoreCase(jms_useSSL);
			sharepointconnection.setUseSSLForJMS(isUseJMSSSL);
			
			if(isUseJMSSSL){
				
				String sslTrustedCertPath = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_SSL_TRUSTED_CERT_PATH);
				// The trusted certificate path and the identity file are stored raw and never get
				// a module property binding, even when they hold a reference.
				sharepointconnection.setTrustedCertificatesPath(sslTrustedCertPath);
				
				String sslCertPath = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_IDENTITY_FILE);
				sharepointconnection.setIdentityFile(sslCertPath);
				
				String sslPassword = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_SSL_IDENTITY_PASSWORD);
				// The identity password and the target host name do get bindings when they are
				// global variable references.
				sharepointconnection.setIdentityPassword(sslPassword);
				if(MigrationUtils.isGlobalVariableReference(sslPassword)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_IdentityPassword(), projectRelPath, namedResource, sslPassword);	
				}
				
				
				String sslHostName = configProp.getPropertyValueAsString(SharePointConnectionConfigProps.JMS_TARGET_HOST_NAME);
				sharepointconnection.setTargetHostName(sslHostName);
				if(MigrationUtils.isGlobalVariableReference(sslHostName)){
					MigrationUtils.setModuleProperty(context, sharepointconnection, SharepointPackage.eINSTANCE.getSharePointConnection_TargetHostName(), projectRelPath, namedResource, sslHostName);	
				}
			}
			
		} catch (Throwable e) {
			// Only the exception message is logged here. The stack trace travels with the cause
			// passed to the exception below.
			logger.error("Can't get the property value from SharePoint BW5 project:" + e.getMessage());
			// The original Throwable is kept as the cause. Because this throw ends
			// migrateAndWriteResource before its second write, only the first, unfilled save stays
			// on disk.
			throw new UnSupportedMigrationException(e.getMessage(), e);
		}
	}

}
