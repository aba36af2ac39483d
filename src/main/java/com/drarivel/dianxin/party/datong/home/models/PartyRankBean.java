/*
 * Read-only name and integer count for one entry of the member ranking.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 党员排名
 */
public class PartyRankBean {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
