package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The entries of one WeChat clean category: headers and rows of files. */
public class CleanWxEasyInfo {
    private List<MultiItemEntity> list = new ArrayList<>();

    public List<MultiItemEntity> getList() {
        return list;
    }

    public void setList(List<MultiItemEntity> list) {
        this.list = list;
    }
}
