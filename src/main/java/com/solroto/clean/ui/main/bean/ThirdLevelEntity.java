/*
 * A leaf node of the big-file tree that holds a File and a text label.
 */
package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.File;
import java.util.List;

/** One big file under its category, with the category name as content. */
public class ThirdLevelEntity extends BaseNode {
    private File file;
    private String content;

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf for the node adapter, so this row has no
        // children to expand.
        return null;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
