package com.solroto.clean.ui.main.bean;

/** One audio file found by the music scan. */
public class MusciInfoBean {
    public int id;
    public String name;
    public long packageSize;
    public String path;
    public String time;
}
