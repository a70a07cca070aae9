package com.solroto.clean.ui.main.bean;

/** The "mine" page payload; its data part is filled by whoever loads the page. */
public class MinePageInfoBean {
    public DataBean data;

    public static class DataBean {
    }
}
