package com.solroto.clean.tool.wechat.bean;

/** A folder to scan, relative to external storage; paths with the same type are scanned together. */
public class WxAndQqScanPathInfo {
    private final int type;
    private final String path;

    public WxAndQqScanPathInfo(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return path;
    }
}
