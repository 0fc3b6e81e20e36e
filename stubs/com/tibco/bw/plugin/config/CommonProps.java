package com.tibco.bw.plugin.config;

/**
 * Stand-in for the host's base of the property index interfaces; index 0 is the activity's name.
 */
public interface CommonProps {
}
