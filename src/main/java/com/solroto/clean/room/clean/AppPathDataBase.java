package com.solroto.clean.room.clean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.model.path.UselessApk;

/**
 * The path database, seeded from the bundled asset: where useless APK files are usually kept.
 */
@Database(entities = {UselessApk.class}, version = 1, exportSchema = false)
public abstract class AppPathDataBase extends RoomDatabase {

    public abstract UselessApkDao uselessApkDao();
}
