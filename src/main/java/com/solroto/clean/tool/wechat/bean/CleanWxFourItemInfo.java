/*
 * Holds the files shown in one row of a grid list, together with the view type that the multi-item
 * list uses to choose the row's layout; both values are set from outside.
 */
package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A row of up to four WeChat files in a grid list. */
public class CleanWxFourItemInfo implements MultiItemEntity {
    private List<CleanWxItemInfo> fourItem = new ArrayList<>();
    private int itemType;

    public List<CleanWxItemInfo> getFourItem() {
        return fourItem;
    }

    public void setFourItem(List<CleanWxItemInfo> fourItem) {
        this.fourItem = fourItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
