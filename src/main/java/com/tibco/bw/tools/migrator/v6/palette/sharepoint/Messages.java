/*
 * Looks up message text by key in one resource bundle, which is loaded once when the class is
 * first initialised.
 */
package com.tibco.bw.tools.migrator.v6.palette.sharepoint;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.tibco.bw.tools.migrator.v6.palette.sharepoint.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Gets the message content.
	 * 
	 * @param key
	 * @return messageContent
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives back the key wrapped in exclamation marks, for example "abc"
			// becomes "!abc!", instead of an exception.
			return '!' + key + '!';
		}
	}
}
