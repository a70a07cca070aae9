package com.solroto.clean.ui.main.bean;

import java.io.Serializable;

/** One file in a grouped file list. */
public class FileChildEntity implements Serializable {
    public String name;
    public String path;
    public long size;
    public int parentId;
    public int fileType;
    public boolean isSelect;
}
