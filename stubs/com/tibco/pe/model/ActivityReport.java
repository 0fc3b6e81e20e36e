package com.tibco.pe.model;

/**
 * Stand-in for the host's report of one activity's migration; the migrators here only hand it on.
 */
public class ActivityReport {
}
