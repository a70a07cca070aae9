package com.solroto.clean.ui.main.bean;

/**
 * A child of a FirstJunkInfo: one folder or file with the number of files it holds.
 */
public class SecondJunkInfo {
    private String filecatalog;
    private boolean checked;
    private int filesCount;

    public String getFilecatalog() { return filecatalog; }
    public void setFilecatalog(String filecatalog) { this.filecatalog = filecatalog; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
}
