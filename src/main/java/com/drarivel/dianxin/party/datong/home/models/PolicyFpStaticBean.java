/*
 * Pairs an int wdcont with a month label; here the sample month includes the year (2017年1月), so
 * labels from different years stay distinct.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 政策扶贫
 */
public class PolicyFpStaticBean implements Serializable {
    /**
     * wdcont : 32
     * month : 2017年1月
     */
    private int wdcont;
    private String month;

    public int getWdcont() {
        return wdcont;
    }

    public void setWdcont(int wdcont) {
        this.wdcont = wdcont;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
