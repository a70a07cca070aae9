/*
 * An expandable node whose children are ThirdLevelEntity files and whose size is a running total
 * built up by addSize.
 */
package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/** A file category in the big-file list: its files and their summed size. */
public class SecondLevelEntity extends BaseExpandNode {
    private final List<BaseNode> childNode = new ArrayList<>();
    private long size;

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void addSubItem(ThirdLevelEntity entity) {
        childNode.add(entity);
    }

    public long getSize() {
        return size;
    }

    /**
     * This adds to the total rather than setting it, so adding 2000 and then 3000 gives 5000.
     * addSubItem does not call it, so each file's bytes must be added separately, and only once.
     */
    public void addSize(long size) {
        this.size += size;
    }
}
