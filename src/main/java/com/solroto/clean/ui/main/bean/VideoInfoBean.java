package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One video file (itemType 1), or a date header (itemType 0), in the video list. */
public class VideoInfoBean implements MultiItemEntity {
    public String path;
    public String name;
    public String date;
    public long packageSize;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
