package com.tibco.objectrepo.vfile;

/**
 * Plain stand-in for the version-5 repository's file access; the migrators only hand it on.
 */
public class VFileFactory {
}
