/*
 * Holds only a list, which starts empty so callers can add to it straight away.
 */
package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

/** One day's videos. */
public class VideoFileCollenctionBean {
    public List<VideoInfoBean> lists = new ArrayList<>();
}
