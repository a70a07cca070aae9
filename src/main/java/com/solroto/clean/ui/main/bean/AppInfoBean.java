package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

/** An installed app or package file as listed by the cleaner. */
public class AppInfoBean {
    public String name;
    public Drawable icon;
    public long installTime;
    public String packageName;
    public long packageSize;
    public String versionName;
    public boolean isInstall;
    public String path;
}
