package com.solroto.clean.ui.main.bean;

import java.io.Serializable;

/** An image file shown in the preview list. */
public class FileEntity implements Serializable {
    public String path;

    public String getPath() {
        return path;
    }
}
