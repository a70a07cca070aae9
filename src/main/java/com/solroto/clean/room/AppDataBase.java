package com.solroto.clean.room;

import androidx.room.RoomDatabase;

/**
 * The cleaner's own database ("guanjia_cleanking.db"). No caller reads a DAO from it yet.
 */
public abstract class AppDataBase extends RoomDatabase {
}
