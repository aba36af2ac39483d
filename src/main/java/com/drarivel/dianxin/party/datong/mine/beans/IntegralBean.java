/*
 * Read-only points record made of a description, a date string and an integer points amount.
 */
package com.drarivel.dianxin.party.datong.mine.beans;

/**
 * 积分记录
 */
public class IntegralBean {
    private String content;
    private String date;
    private int integral;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getIntegral() {
        return integral;
    }
}
