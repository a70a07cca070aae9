package com.solroto.clean.room.clean;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solroto.clean.model.path.UselessApk;

import java.util.ArrayList;
import java.util.List;

public final class UselessApkDaoImpl implements UselessApkDao {

    public final RoomDatabase database;

    public UselessApkDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<UselessApk> getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM UselessApk", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            final ArrayList<UselessApk> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UselessApk apk = new UselessApk();
                apk.setId(query.getInt(idIndex));
                apk.setFilePath(query.isNull(pathIndex) ? null : query.getString(pathIndex));
                list.add(apk);
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
