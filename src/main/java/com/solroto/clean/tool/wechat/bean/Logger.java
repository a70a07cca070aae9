package com.solroto.clean.tool.wechat.bean;

import android.util.Log;

/**
 * The WeChat clean's log: a tag, a sub-tag and the message.
 */
public final class Logger {

    private Logger() {
    }

    public static void i(String tag, String subTag, String message) {
        Log.i(tag, subTag + " " + message);
    }
}
