/*
 * Lazily builds an SdkConfig2 from an encoded string stored in shared preferences and caches it in
 * a static field shared by every ConfigManager instance. getConfig decodes and parses on first
 * use, borrowing PushManager2's context when this manager has none, and then hands the result,
 * possibly null, to PushManager2.start.
 */
package config2;

import android.content.Context;
import android.text.TextUtils;

import app.push.PushManager2;

import util.StringDecoder;
import util.SpHelper;

public class ConfigManager {

    public Context context;
    public boolean initialized = false;
    public static SdkConfig2 config;

    public static ConfigManager instance;

    public static synchronized ConfigManager getInstance( Context context ) {
        if ( instance == null ) {
            instance = new ConfigManager( context );
        }
        return instance;
    }

    public ConfigManager( Context context ) {
        this.context= context;
        initialized = false;
    }

    public static SdkConfig2 loadConfig( Context context ) {
        // Reads key P_SY from the "tramini" store; an empty result skips decoding and yields null.
        String spk2 = SpHelper.getString( context, "tramini", "P_SY", "" );
        if ( !TextUtils.isEmpty( spk2 ) ) {
            String bt = StringDecoder.decode( spk2 );
            return SdkConfig2.parse(bt);
        }
        return null;
    }

    public final synchronized SdkConfig2 getConfig() {
        if ( null == config ) {
            try {
                if(null == context){
                    //为了兼容小概率，Config调用了，但是没有初始化 Pushmanager的情况。
                    context = PushManager2.getInstance().context;
                }
                config = loadConfig(context);
            } catch ( Exception exception ) {
            }

            // Runs even when loading threw or found nothing, so start can receive null; while
            // config stays null, each later call retries the load and calls start again.
            PushManager2.getInstance().start(config);
        }
        return config;
    }
}
