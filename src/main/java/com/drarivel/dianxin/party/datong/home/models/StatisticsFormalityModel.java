/*
 * Read-only key/value string pair for one statistics row; both fields stay null unless filled.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 统计数据（key/value）
 */
public class StatisticsFormalityModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
