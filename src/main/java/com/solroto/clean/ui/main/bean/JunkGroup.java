package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;

/** The junk found for one scan category, with its size and check state. */
public class JunkGroup {
    public ArrayList<FirstJunkInfo> mChildren = new ArrayList<>();
    public long mSize;
    public boolean isScanningOver;
    public boolean isChecked;
    public boolean isCheckPart;
    public boolean isExpand;
}
