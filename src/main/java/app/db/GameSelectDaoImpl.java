/*
 * Implements GameSelectDao against a RoomDatabase with hand-written SQL. The constructor builds
 * the insertion adapter and the shared delete statement once, and later calls reuse them.
 * deleteAll and insert each run in their own transaction. getAll reads through a cursor and maps
 * the position and appName columns into GameSelectEntity objects.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.ArrayList;
import java.util.List;

public final class GameSelectDaoImpl implements GameSelectDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<GameSelectEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;


    public GameSelectDaoImpl(RoomDatabase database) {
        this.database = database;
        // With OR ABORT, a conflicting row fails the statement with an exception. insert then
        // skips setTransactionSuccessful, so nothing from that list is committed.
        this.insertionAdapter = new EntityInsertionAdapter<GameSelectEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `GameSelect` (`position`,`appName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameSelectEntity value) {
                statement.bindLong(1,value.getPosition());
                // A null appName is bound as SQL NULL, and getAll turns a NULL column back into
                // null.
                if(value.getAppName() == null){
                    statement.bindNull(2);
                } else{
                    statement.bindString(2,value.getAppName());
                }
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM GameSelect";
            }
        };
    }


    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it returns to Room even when the delete throws.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public void insert(List<GameSelectEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try{
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List<GameSelectEntity> getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `GameSelect`.`position` AS `position`, `GameSelect`.`appName` AS `appName` FROM GameSelect", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(database, acquire, false,null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "position");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appName");
            // The list is sized to the cursor's row count, and an empty table yields an empty list
            // rather than null.
            final ArrayList<GameSelectEntity> list = new ArrayList<>(query.getCount());
            while(query.moveToNext()) {
                final int int1 = query.getInt(columnIndexOrThrow);
                final String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                list.add(new GameSelectEntity(int1, string));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
