/*
 * Pairs a count with a date string for one point of household statistics; poorCount is a primitive
 * int, so an unset count reads as 0.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 脱贫户统计
 */
public class HouseholdsStatisticalModel implements Serializable {
    private int poorCount;
    private String poorDate;

    public int getPoorCount() {
        return poorCount;
    }

    public void setPoorCount(int poorCount) {
        this.poorCount = poorCount;
    }

    public String getPoorDate() {
        return poorDate;
    }

    public void setPoorDate(String poorDate) {
        this.poorDate = poorDate;
    }
}
