/*
 * Same shape as PartyStaticBean1, an int wdcont and a month label, but kept as a separate type; an
 * unset wdcont reads as 0 and month stays null.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 两新两代党员
 */
public class PartyStaticBean2 implements Serializable {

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
