/*
 * A plain serializable holder with no logic. None of the text fields is worked out from totalLong
 * here, so a caller that changes the count has to set the matching display strings too.
 */
package com.solroto.clean.ui.main.bean;

import java.io.Serializable;

/** A byte count split into a display number and its unit. */
public class CountEntity implements Serializable {
    private long totalLong;
    private String totalSize;
    private String unit;
    private String resultSize;
    /**
     * number is a separate long from totalLong, and nothing here links the two.
     */
    private long number;

    public long getTotalLong() {
        return totalLong;
    }

    public void setTotalLong(long totalLong) {
        this.totalLong = totalLong;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getResultSize() {
        return resultSize;
    }

    public void setResultSize(String resultSize) {
        this.resultSize = resultSize;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
