/*
 * Room DAO for HomeRecommend, with no methods declared.
 */
package app.db;

import androidx.room.Dao;

@Dao
public interface HomeRecommendDao {
}
