/*
 * Singleton preference store whose properties live in an MMKV instance opened lazily through
 * MmkvProvider. Each setting is a PrefDelegate built from a key and a default value. The static
 * block fills delegatedProperties in a fixed order that the getters use as indexes. The first
 * access to any setting creates the MMKV cache, so nothing touches storage until a value is read
 * or written.
 */
package app.core2;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Objects;

import kotlin.LazyKt;

import data.prefs.PrefDelegate;
import data.prefs.PrefOwner;

import extensions.PrefExtensions;

import kotlin.Lazy;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings implements PrefOwner {

    // Property references of the preference-backed properties
    public static final KProperty<Object>[] delegatedProperties;
    public static final AppSettings INSTANCE;
    public static final Lazy cacheLazy;
    public static final PrefDelegate channelPred;
    public static final PrefDelegate userClickProtocolPref;

    static {
        // Index 0 is the channel, 1 is the wallpaper time and 2 is the click-protocol flag;
        // isPrivacyAgreed depends on index 2.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl channelProperty = new PropertyReference1Impl(AppSettings.class, "app_channel", "getApp_channel()Ljava/lang/String;", 0);
        ReflectionFactory factory = new ReflectionFactory();
        Objects.requireNonNull(factory);
        properties[0] = channelProperty;
        PropertyReference1Impl wallpaperTimeProperty = new PropertyReference1Impl(AppSettings.class, "lastShowWallpaperTime", "getLastShowWallpaperTime()J", 0);
        Objects.requireNonNull(factory);
        properties[1] = wallpaperTimeProperty;
        PropertyReference1Impl clickProtocolProperty = new PropertyReference1Impl(AppSettings.class, "userClickProtocol", "getUserClickProtocol()Z", 0);
        Objects.requireNonNull(factory);
        properties[2] = clickProtocolProperty;
        delegatedProperties = properties;
        // INSTANCE must exist before the toPair calls below, because each one receives it as the
        // owner.
        INSTANCE = new AppSettings();
        cacheLazy = LazyKt.lazy(MmkvProvider.INSTANCE);
        channelPred = PrefExtensions.toPair(INSTANCE, "app_channel", "");
        PrefExtensions.toPair(INSTANCE, "lastShowWallpaperTime", 0L);
        // The Boolean default makes PrefDelegate read this key with getBoolean, so a missing key
        // reads as false.
        userClickProtocolPref = PrefExtensions.toPair(INSTANCE, "key_user_click_protocol", Boolean.FALSE);
    }

    /** Whether the user has agreed to the privacy terms. */
    public static boolean isPrivacyAgreed() {
        // The first call triggers cacheLazy and so the MMKV setup.
        return (Boolean) userClickProtocolPref.getValue(INSTANCE, delegatedProperties[2]);
    }

    /**
     * The MMKV object is returned directly as the SharedPreferences that PrefDelegate reads from.
     */
    public SharedPreferences getPreferences() {
        MMKV cache = (MMKV) cacheLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(cache, "cache");
        return cache;
    }

    // MMKV is its own editor
    public SharedPreferences.Editor edit() {
        // The same MMKV object is returned, so put and commit calls go straight to the store that
        // getPreferences reads.
        MMKV cache = (MMKV) cacheLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(cache, "cache");
        return cache;
    }
}
