package com.solroto.clean.ui.main.bean;

/** One video file, or a date header (itemType 0), in the video list. */
public class VideoInfoBean {
    public String path;
    public String name;
    public String date;
    public long packageSize;
    public int itemType;
}
