package com.solroto.clean.ui.main.bean;

/** The cleaner's bubble settings; BubbleView hands out no bubble of them. */
public class BubbleConfig {

    public static class DataBean {
    }
}
