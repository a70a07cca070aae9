/*
 * Sets up two pieces of SQL for the HomeRecommend table from the given RoomDatabase. One is an
 * insertion adapter that binds nine nullable string fields. The other is a statement that deletes
 * every row.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.ui.main.bean.HomeRecommendListEntity;

public final class HomeRecommendDaoImpl implements HomeRecommendDao {

    public HomeRecommendDaoImpl(RoomDatabase database) {
        new EntityInsertionAdapter<HomeRecommendListEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholders are 1-based and follow the column list: id is 1, sort is 2, and so
                // on through linkUrl at 9. bind must fill all nine in that order.
                return "INSERT OR ABORT INTO `HomeRecommend` (`id`,`sort`,`positionCode`,`name`,`content`,`iconUrl`,`buttonName`,`linkType`,`linkUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HomeRecommendListEntity value) {
                // Each field is checked for null first, because nulls go through bindNull and
                // other values through bindString. sort and linkType are bound as strings like the
                // rest.
                if(value.getId() == null) {
                    statement.bindNull(1);
                } else{
                    statement.bindString(1,value.getId());
                }
                if(value.getSort() == null) {
                    statement.bindNull(2);
                }else{
                    statement.bindString(2,value.getSort());
                }
                if(value.getPositionCode() == null) {
                    statement.bindNull(3);
                }else{
                    statement.bindString(3,value.getPositionCode());
                }
                if(value.getName() == null) {
                    statement.bindNull(4);
                }else{
                    statement.bindString(4,value.getName());
                }
                if(value.getContent() == null) {
                    statement.bindNull(5);
                }else{
                    statement.bindString(5,value.getContent());
                }
                if(value.getIconUrl() == null) {
                    statement.bindNull(6);
                }else{
                    statement.bindString(6,value.getIconUrl());
                }
                if(value.getButtonName() == null) {
                    statement.bindNull(7);
                }else{
                    statement.bindString(7,value.getButtonName());
                }
                if(value.getLinkType() == null) {
                    statement.bindNull(8);
                }else{
                    statement.bindString(8,value.getLinkType());
                }
                if(value.getLinkUrl() == null) {
                    statement.bindNull(9);
                }else{
                    statement.bindString(9,value.getLinkUrl());
                }
            }
        };

        // The query takes no bind arguments and removes every HomeRecommend row.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM HomeRecommend";
            }
        };
    }
}
