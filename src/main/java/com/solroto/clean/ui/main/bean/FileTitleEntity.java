package com.solroto.clean.ui.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A titled group of files with the summed size of its children. */
public class FileTitleEntity implements Serializable {
    public String id;
    public String title;
    public int type;
    public long size;
    public boolean isSelect;
    public List<FileChildEntity> lists = new ArrayList<>();
}
