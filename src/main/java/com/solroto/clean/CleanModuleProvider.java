/*
 * Content provider that exists to run app setup early, since Android creates providers before
 * Application.onCreate. onCreate stores the Application in AppContextHolder, finds the current
 * process name, and in the main process initializes Utils and schedules an InitTask. It then
 * registers a process-wide ForegroundDetector once and adds a ContextHandler to HandlerRegistry.
 * Its query, insert, update, delete and getType methods serve no data.
 */
package com.solroto.clean;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.solroto.clean.room.AppDataBase;

import java.util.ArrayList;
import java.util.List;

import app.core.InitTask;
import app.core.AppDatabases;
import app.core.ForegroundDetector;

import startup.ContextHandler;
import app.clean.util.AppContextHolder;

import bridge.HandlerRegistry;

import app.util2.AppUtils;

public final class CleanModuleProvider extends ContentProvider {
    public final boolean onCreate() {
        ContextHandler contextHandler;
        AppContextHolder holder = AppContextHolder.INSTANCE;
        Context context = getContext();
        // Without an Application context nothing is set up and false is returned.
        Application app2 = context instanceof Application ? (Application) context : null;
        if (app2 == null) {
            return false;
        }
        // The holder gets the Application before any later step can read it.
        AppContextHolder.application = app2;
        AppDatabases databases = new AppDatabases();
        // Name of the process this provider runs in; empty when it cannot be found
        String processName = "";
        // Looks for this process's pid among the running processes; any exception is swallowed and
        // leaves the name empty, which skips the main-process branch.
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) app2.getSystemService("activity"))
                    .getRunningAppProcesses();
            if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        AppDataBase database = AppDatabases.appDatabase;
        // The default process carries the package name, so any other process of the app skips
        // Utils init and InitTask.
        if (processName.equals(app2.getPackageName())) {
            Utils.init(app2);
            // InitTask runs on mainHandler 50 ms after posting, not inside onCreate.
            AppDatabases.mainHandler.postDelayed(new InitTask(databases, app2, 0), 50L);
        }
        // The static check keeps one ForegroundDetector registered per process even if onCreate
        // runs again.
        if (ForegroundDetector.instance == null) {
            app2.registerActivityLifecycleCallbacks(ForegroundDetector.instance = new ForegroundDetector());
        }
        ForegroundDetector foregroundDetector = ForegroundDetector.instance;
        contextHandler = new ContextHandler(app2);
        List handlers = HandlerRegistry.receivers;
        ((ArrayList) HandlerRegistry.receivers).add(contextHandler);
        return true;
    }

    /**
     * Returns null because the provider exposes no rows; only uri is null-checked.
     */
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        AppUtils.checkNotNullParam(uri, "uri");
        return null;
    }

    public final String getType(Uri uri) {
        AppUtils.checkNotNullParam(uri, "uri");
        return null;
    }

    public final Uri insert(Uri uri, ContentValues values) {
        AppUtils.checkNotNullParam(uri, "uri");
        return null;
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        AppUtils.checkNotNullParam(uri, "uri");
        return 0;
    }

    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        AppUtils.checkNotNullParam(uri, "uri");
        return 0;
    }
}
