package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

/** One app on the power-saving list; a ticked one is stopped. */
public class PowerChildInfo {
    public String packageName;
    public String appName;
    public Drawable icon;
    public int pid;
    public boolean checked = true;
}
