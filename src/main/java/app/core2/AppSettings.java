package app.core2;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Objects;

import OooOOoo.Oooo000_2;

import data.prefs.PrefDelegate;
import data.prefs.PrefOwner;

import extensions.PrefExtensions;

import o00ooO00.o000oOoO_2;
import o00ooO00.oo000o_2;

import o00ooo00.o0000_2;
import o00ooo00.o000O0o_2;
import o00ooo00.o000Oo0_2;

import o00oooOO.oO000O0;

import app.util2.OooO00o_2;

/**
 * Settings backed by one MMKV store, which serves as both the reader and the editor.
 */
public final class AppSettings implements PrefOwner {

    // Property references of the preference-backed properties
    public static final oO000O0<Object>[] delegatedProperties;
    public static final AppSettings INSTANCE;
    public static final o000oOoO_2 cacheLazy;
    public static final PrefDelegate channelPred;
    public static final PrefDelegate userClickProtocolPref;

    static {
        // Entries follow the order of the three properties: channel, wallpaper time, click
        // protocol.
        oO000O0[] properties = new oO000O0[3];
        o0000_2 channelProperty = new o0000_2(AppSettings.class, "app_channel", "getApp_channel()Ljava/lang/String;", 0);
        o000Oo0_2 factory = o000O0o_2.OooO00o;
        Objects.requireNonNull(factory);
        properties[0] = channelProperty;
        o0000_2 wallpaperTimeProperty = new o0000_2(AppSettings.class, "lastShowWallpaperTime", "getLastShowWallpaperTime()J", 0);
        Objects.requireNonNull(factory);
        properties[1] = wallpaperTimeProperty;
        o0000_2 clickProtocolProperty = new o0000_2(AppSettings.class, "userClickProtocol", "getUserClickProtocol()Z", 0);
        Objects.requireNonNull(factory);
        properties[2] = clickProtocolProperty;
        delegatedProperties = properties;
        // The toPair calls below receive INSTANCE, so it must be created first or they would get
        // null.
        INSTANCE = new AppSettings();
        cacheLazy = Oooo000_2.OooOO0O(MmkvProvider.INSTANCE);
        channelPred = PrefExtensions.toPair(INSTANCE, "app_channel", "");
        PrefExtensions.toPair(INSTANCE, "lastShowWallpaperTime", 0L);
        // The stored key differs from the property name userClickProtocol. The wallpaper-time
        // result above is not kept in a field.
        userClickProtocolPref = PrefExtensions.toPair(INSTANCE, "key_user_click_protocol", Boolean.FALSE);
    }

    /**
     * The first call creates the store, which needs the Application to be found.
     */
    public SharedPreferences getPreferences() {
        MMKV cache = (MMKV) ((oo000o_2) cacheLazy).getValue();
        OooO00o_2.OooO0oO(cache, "cache");
        return cache;
    }

    // MMKV is its own editor
    public SharedPreferences.Editor edit() {
        MMKV cache = (MMKV) ((oo000o_2) cacheLazy).getValue();
        OooO00o_2.OooO0oO(cache, "cache");
        return cache;
    }
}
