/*
 * A Room entity for the home recommendations, keyed by a string id. Each entry carries display
 * text, an icon address, a button label and a link.
 */
package com.solroto.clean.ui.main.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A recommended entry on the cleaner home, stored in the HomeRecommend table. */
@Entity(tableName = "HomeRecommend")
public class HomeRecommendListEntity {
    /**
     * Room requires a String primary key to be non-null, which both the annotation and the
     * initializer ensure before setId is called.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * sort and positionCode are stored as text, so a SQL ORDER BY on sort compares them as strings
     * and puts "10" before "9" unless the reader parses them.
     */
    private String sort;
    private String positionCode;
    private String name;
    private String content;
    private String iconUrl;
    private String buttonName;
    /**
     * linkType and linkUrl are stored exactly as given, and how the link is opened is decided by
     * whoever reads the entity.
     */
    private String linkType;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
