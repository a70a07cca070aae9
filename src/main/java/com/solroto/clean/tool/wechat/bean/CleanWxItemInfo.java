/*
 * Plain holder for one file, its size and its ticked state; the adapters read the fields and the
 * check listeners flip the tick with setIsSelect.
 */
package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/** One WeChat file in a cleaning list, with its size and selection. */
public class CleanWxItemInfo {
    private File file;
    /**
     * Bytes, as Formatter.formatFileSize reads it.
     */
    private long fileSize;
    private boolean isSelect;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
