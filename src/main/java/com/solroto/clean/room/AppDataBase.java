package com.solroto.clean.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.ui.main.bean.GameSelectEntity;
import com.solroto.clean.ui.main.bean.HomeRecommendListEntity;

import app.db.GameSelectDao;
import app.db.HomeRecommendDao;

/**
 * The cleaner's own database ("guanjia_cleanking.db"): the picked games and the home's
 * recommended entries.
 */
@Database(entities = {GameSelectEntity.class, HomeRecommendListEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract GameSelectDao gameSelectDao();

    public abstract HomeRecommendDao homeRecommendDao();
}
