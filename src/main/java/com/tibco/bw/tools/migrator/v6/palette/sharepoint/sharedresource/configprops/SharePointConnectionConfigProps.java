/*
 * Declares byte-valued keys for SharePoint connection settings, covering the site URL and
 * credentials, metadata login, JMS client and JNDI options, SSL files and Kerberos files, and adds
 * them to whatever CommonProps already declares.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint.sharedresource.configprops;

import com.tibco.bw.plugin.config.CommonProps;

public interface SharePointConnectionConfigProps extends CommonProps{

	/**
	 * Values run without gaps from 11 up to 36 across this interface, so each key here is
	 * distinct, and a new key given the next free value would take 37.
	 */
	public static final byte SHAREPOINT_URL = 11;
	public static final byte AUTHENTICATION_TYPE = 12;
	public static final byte USER_NAME = 13;
	public static final byte PASSWORD = 14;
	public static final byte GET_META_DATA_USER_NAME = 15;
	public static final byte GET_META_DATA_USER_PASSWORD =16;
	
	
	public static final byte AUTO_GENERATED_CLIENT_ID =17;
	public static final byte JMS_USER_NAME =18;
	public static final byte JMS_PASSWORD =19;
	
	public static final byte CLIENT_ID =20;
	
	public static final byte USE_JNDI =21;
	public static final byte PROVIDER_URL =22;
	public static final byte JNDI_CONTEXT_FACTORY =23;
	public static final byte JNDI_CONTEXT_URL =24;
	
	public static final byte TOPIC_CONNECTION_FACTORY =25;
	public static final byte QUEUE_CONNECTION_FACTORY =26;
	public static final byte JNDI_USER_NAME =27;
	public static final byte JNDI_PASSWORD =28;
	public static final byte JNDI_SSL_PASSWORD =29;
	public static final byte USE_JMS_SSL =30;
	public static final byte JMS_SSL_TRUSTED_CERT_PATH =31;
	public static final byte JMS_IDENTITY_FILE =32;
	public static final byte JMS_SSL_IDENTITY_PASSWORD =33;
	public static final byte JMS_TARGET_HOST_NAME =34;
	
	/**
	 * 0x23 and 0x24 are 35 and 36 in decimal, continuing directly after JMS_TARGET_HOST_NAME at
	 * 34.
	 */
	public static final byte KERBEROS_KRB5_FILE = 0x23;
	public static final byte KERBEROS_LOGIN_FILE = 0x24;
	
}
