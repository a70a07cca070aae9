package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;

/**
 * One group of the junk list (memory, APK, leftovers, cache, ad) with its entries and total size.
 */
public class JunkGroup {
    public ArrayList<FirstJunkInfo> mChildren = new ArrayList<>();
    public long mSize;
    public boolean isScanningOver;
    public boolean isChecked;
    public boolean isCheckPart;
    public boolean isExpand;
}
