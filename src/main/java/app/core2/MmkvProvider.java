/*
 * Builds AppSettings' store: it gets the Application from AppGlobals.applicationLazy, calls
 * MMKV.initialize with it, and only then opens the instance with ID "privacy".
 */
package app.core2;

import android.app.Application;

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
        Application application = (Application) AppGlobals.applicationLazy.getValue();
        MMKV.initialize(application);
        MMKV mmkv = MMKV.mmkvWithID("privacy");
        return mmkv;
    }
}
