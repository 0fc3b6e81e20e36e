package com.tibco.bw.migration;

/**
 * Stand-in for the host's migration log.
 */
public interface ILogger {

	void info(String message);

	void error(String message);
}
