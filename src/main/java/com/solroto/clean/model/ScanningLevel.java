package com.solroto.clean.model;

/**
 * The level a junk scan runs at. No caller names a level yet.
 */
public enum ScanningLevel {
}
