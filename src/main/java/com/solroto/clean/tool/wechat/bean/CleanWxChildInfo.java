package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/** One WeChat file listed under a header. */
public class CleanWxChildInfo {
    public File file;
}
