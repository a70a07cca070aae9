/*
 * A Room entity with two columns, position as the primary key and appName. This means each
 * position holds at most one game row.
 */
package com.solroto.clean.ui.main.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A game picked for the game speed-up list, stored in the GameSelect table. */
@Entity(tableName = "GameSelect")
public class GameSelectEntity {
    @PrimaryKey
    private int position;
    private String appName;

    public GameSelectEntity(int position, String appName) {
        this.position = position;
        this.appName = appName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
