/*
 * Pairs an int count, wdcont, with a month label for one monthly data point; the sample month has
 * no year (1月), and an unset count reads as 0.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 党员学习教育
 */
public class PartyStaticBean1 implements Serializable {

    /**
     * wdcont : 10
     * month : 1月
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
