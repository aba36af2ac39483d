package com.drarivel.dianxin.party.datong.home.models;

/**
 * 积分统计
 */
public class IntegralStatisticcalBean {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
