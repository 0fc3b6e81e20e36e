package com.tibco.bw.migration.exceptions;

/**
 * Stand-in for the host's exception for a setting that cannot be migrated.
 */
public class UnSupportedMigrationException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnSupportedMigrationException(String message, Throwable cause) {
		super(message, cause);
	}
}
