/*
 * Room queries that clear, bulk-insert and read every row of GameSelect.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.List;

@Dao
public interface GameSelectDao {

    @Query("DELETE FROM GameSelect")
    void deleteAll();

    @Insert
    void insert(List<GameSelectEntity> list);

    @Query("SELECT * FROM GameSelect")
    List<GameSelectEntity> getAll();
}
