/*
 * Immutable record of an APK file's path and size together with the PackageInfo read for it; the
 * package getters read straight through that PackageInfo on each call.
 */
package com.solroto.clean.model;

import android.content.pm.PackageInfo;

/**
 * An APK file found on storage with the package it holds.
 */
public class ApkFileInfo {
    private final String filePath;
    private final long apkSize;
    private final PackageInfo packageInfo;

    public ApkFileInfo(String filePath, long apkSize, PackageInfo packageInfo) {
        this.filePath = filePath;
        this.apkSize = apkSize;
        this.packageInfo = packageInfo;
    }

    public String getFilePath() { return filePath; }
    public long getApkSize() { return apkSize; }
    public PackageInfo getPackageInfo() { return packageInfo; }
    /**
     * These three getters dereference packageInfo, so they need the object to have been built with
     * a non-null one.
     */
    public String getPackageName() { return packageInfo.packageName; }
    public String getVersionName() { return packageInfo.versionName; }
    public int getVersionCode() { return packageInfo.versionCode; }
}
