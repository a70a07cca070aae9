package com.solroto.clean.model;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

/** One row of the junk result list: a category header (type 1) or one of its items (type 2). */
public class JunkResultWrapper {
    public int itemType;
    public ScanningResultType scanningResultType;
    public JunkGroup junkGroup;
    public FirstJunkInfo firstJunkInfo;

    public JunkResultWrapper(int itemType, ScanningResultType scanningResultType, JunkGroup junkGroup) {
        this.itemType = itemType;
        this.scanningResultType = scanningResultType;
        this.junkGroup = junkGroup;
    }

    public JunkResultWrapper(int itemType, ScanningResultType scanningResultType, FirstJunkInfo firstJunkInfo) {
        this.itemType = itemType;
        this.scanningResultType = scanningResultType;
        this.firstJunkInfo = firstJunkInfo;
    }
}
