/*
 * Room access to the UselessApk table, returning every stored row at once with no filter or order.
 */
package com.solroto.clean.room.clean;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.UselessApk;

import java.util.List;

@Dao
public interface UselessApkDao {

    @Query("SELECT * FROM UselessApk")
    List<UselessApk> getAll();
}
