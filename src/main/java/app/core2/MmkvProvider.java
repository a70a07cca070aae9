package app.core2;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import o00ooO00.oo000o_2;

import o00ooOoo.o0O;

import o00ooo00.o00000O_2;

public final class MmkvProvider extends o00000O_2 implements o0O {

    public static final MmkvProvider INSTANCE = new MmkvProvider();

    public MmkvProvider() {
        super(0);
    }

    /**
     * MMKV must be initialized with the Application before any store is opened. Every settings
     * read and write shares this "privacy" store.
     */
    @Override
    public Object invoke() {
        Application application = (Application) ((oo000o_2) AppGlobals.applicationLazy).getValue();
        MMKV.initialize(application);
        MMKV mmkv = MMKV.mmkvWithID("privacy");
        return mmkv;
    }
}
