/*
 * Static holders for the two Room databases, a key-value data store and a main-thread Handler.
 * InitTask fills these during startup, and any code can read them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.room.clean.AppPathDataBase;

import app.store.DataStore;
import app.store.DefaultDataStore;

/**
 * 常用的数据库；
 * 包括文件存储数据
 *
 */

public class AppDatabases {

    public static AppDataBase appDatabase;
    public static DataStore dataStore;
    public static AppPathDataBase pathDatabase;

    /**
     * Bound to the main looper when the class loads, so anything posted here runs on the UI
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates a DefaultDataStore lazily if none has been assigned. If the constructor throws, the
     * exception is only printed and null is returned.
     */
    public static DataStore getDataStore(){
        try {
            if(dataStore == null){
                dataStore = new DefaultDataStore(null);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return dataStore;
    }

}
