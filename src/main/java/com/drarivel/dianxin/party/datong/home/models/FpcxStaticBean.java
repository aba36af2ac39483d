/*
 * Serializable pair matching the JSON sample in its class comment: month held as text and wdcont
 * as an int count.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

public class FpcxStaticBean implements Serializable {

    /**
     * {"month":"1","wdcont":71}
     */

    private String month;
    /**
     * Primitive, so an absent value reads 0.
     */
    private int wdcont;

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
