/*
 * A mutable bean filled by the scanners and read by the junk lists. Every field is private behind
 * a getter and setter with no logic, so any sum or consistency between fields is up to the code
 * that sets them. PhoneAccessBelowAdapter and ProcessInfoAdapter flip allchecked when a row is
 * tapped and show it as the row's tick, so the entry itself carries the user's choice.
 */
package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One junk entry of a scan (an app's cache, a leftover folder, an APK file or a running process).
 * A three-level entry splits its size into a careful and an uncareful part, each with its own
 * check flag.
 */
public class FirstJunkInfo {
    /**
     * Flipped by the row click handlers and bound to the row check box on each bind.
     */
    private boolean allchecked;
    private boolean someShecked;
    /**
     * Bytes. The adapters pass this to Formatter.formatFileSize or FileDeleter.formatSize for
     * display.
     */
    private long totalSize;
    private String garbageType;
    private String garbageCatalog;
    private String appPackageName;
    private String versionName;
    private int versionCode;
    private String appGarbageName;
    /**
     * The same drawable instance is set on every ImageView that binds this entry.
     */
    private Drawable garbageIcon;
    private String appName;
    private String descp;
    private boolean apkInstalled;
    private boolean isthreeLevel;
    /**
     * This field has no initializer, so it stays null until setSubGarbages is called and must be
     * checked before iterating.
     */
    private ArrayList<SecondJunkInfo> subGarbages;
    private boolean carefulIsChecked;
    private boolean uncarefulIsChecked;
    /**
     * Nothing here ties careFulSize and uncarefulSize to totalSize; setting one leaves the others
     * unchanged, so a split of 300 and 700 bytes does not make totalSize 1000 unless it is set
     * too.
     */
    private long careFulSize;
    private long uncarefulSize;
    /**
     * Defaults to 0 when it is never set.
     */
    private int pid;

    public boolean isAllchecked() { return allchecked; }
    public void setAllchecked(boolean allchecked) { this.allchecked = allchecked; }
    public boolean isSomeShecked() { return someShecked; }
    public void setSomeShecked(boolean someShecked) { this.someShecked = someShecked; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public String getGarbageType() { return garbageType; }
    public void setGarbageType(String garbageType) { this.garbageType = garbageType; }
    public String getGarbageCatalog() { return garbageCatalog; }
    public void setGarbageCatalog(String garbageCatalog) { this.garbageCatalog = garbageCatalog; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public Drawable getGarbageIcon() { return garbageIcon; }
    public void setGarbageIcon(Drawable garbageIcon) { this.garbageIcon = garbageIcon; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getDescp() { return descp; }
    public void setDescp(String descp) { this.descp = descp; }
    public boolean isApkInstalled() { return apkInstalled; }
    public void setApkInstalled(boolean apkInstalled) { this.apkInstalled = apkInstalled; }
    public boolean isIsthreeLevel() { return isthreeLevel; }
    public void setIsthreeLevel(boolean isthreeLevel) { this.isthreeLevel = isthreeLevel; }
    public ArrayList<SecondJunkInfo> getSubGarbages() { return subGarbages; }
    public void setSubGarbages(ArrayList<SecondJunkInfo> subGarbages) { this.subGarbages = subGarbages; }
    public boolean isCarefulIsChecked() { return carefulIsChecked; }
    public void setCarefulIsChecked(boolean carefulIsChecked) { this.carefulIsChecked = carefulIsChecked; }
    public boolean isUncarefulIsChecked() { return uncarefulIsChecked; }
    public void setUncarefulIsChecked(boolean uncarefulIsChecked) { this.uncarefulIsChecked = uncarefulIsChecked; }
    public long getCareFulSize() { return careFulSize; }
    public void setCareFulSize(long careFulSize) { this.careFulSize = careFulSize; }
    public long getUncarefulSize() { return uncarefulSize; }
    public void setUncarefulSize(long uncarefulSize) { this.uncarefulSize = uncarefulSize; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
}
