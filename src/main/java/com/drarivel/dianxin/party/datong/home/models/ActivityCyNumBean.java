/*
 * Holds a title and a participant count; num reads 0 when never set.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 活动参与人数
 */
public class ActivityCyNumBean {
    private String title;
    private int num;

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
