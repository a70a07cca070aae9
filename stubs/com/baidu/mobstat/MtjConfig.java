/* Stand-in for the Baidu mobile statistics SDK settings: the push platform names. */
package com.baidu.mobstat;

public class MtjConfig {
    public enum PushPlatform {
        GETUI
    }
}
