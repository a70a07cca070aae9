package com.solroto.clean.model;

/**
 * The kinds of junk a scan reports, one group each.
 */
public enum ScanningResultType {
    MEMORY_JUNK, APK_JUNK, UNINSTALL_JUNK, CACHE_JUNK, AD_JUNK
}
