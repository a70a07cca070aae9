/*
 * Kotlin one-argument function object that turns a Number into the decimal string of its int
 * value. AntiSdkHelper uses it as the element transform when joining codes.
 */
package app.guard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IntStringMapper extends Lambda implements Function1 {

    public static final IntStringMapper INSTANCE = new IntStringMapper();

    public IntStringMapper() {
        super(1);
    }

    /**
     * 将数字参数转换为其整数值的字符串。
     */
    @Override
    public Object invoke(Object code) {
        return String.valueOf(((Number) code).intValue());
    }

}
