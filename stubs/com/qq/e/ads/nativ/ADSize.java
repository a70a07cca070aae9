/* Stand-in for the GDT (Tencent) ad SDK: the size asked for a native ad (-1 full width, -2 auto height). */
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
