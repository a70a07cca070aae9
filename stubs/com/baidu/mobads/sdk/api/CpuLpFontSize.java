/* Stand-in for the Baidu ad SDK: the font size of content feed pages. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
