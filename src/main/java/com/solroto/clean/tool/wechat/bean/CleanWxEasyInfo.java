package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The entries of one WeChat clean category: headers and rows of files, their total and whether its scan is done. */
public class CleanWxEasyInfo {
    private List<MultiItemEntity> list = new ArrayList<>();
    private long totalSize;
    private volatile boolean finished;

    public List<MultiItemEntity> getList() {
        return list;
    }

    public void setList(List<MultiItemEntity> list) {
        this.list = list;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** Empties the category for a new scan. */
    public void reDataInfo() {
        list = new ArrayList<>();
        totalSize = 0;
        finished = false;
    }
}
