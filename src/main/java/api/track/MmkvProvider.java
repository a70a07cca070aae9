/*
 * Lazy initializer behind ApiClient.mmkvLazy: on first use it opens the MMKV store with this id
 * and mode flag 2.
 */
package api.track;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MmkvProvider extends Lambda implements Function0 {

    public static final MmkvProvider INSTANCE = new MmkvProvider();

    public MmkvProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return MMKV.mmkvWithID("cn.solroto.api", 2);
    }
}
