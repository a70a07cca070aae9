package com.solroto.clean.ui.main.bean;

/** A file to delete, with the size recorded for it. */
public class FileDeleteEntity {
    public String path;
    public long size;

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
