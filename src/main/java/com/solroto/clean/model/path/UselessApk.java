package com.solroto.clean.model.path;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored place where useless APK files are usually found. filePath is kept encrypted and
 * relative to the external storage root.
 */
@Entity(tableName = "UselessApk")
public class UselessApk {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String filePath;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
