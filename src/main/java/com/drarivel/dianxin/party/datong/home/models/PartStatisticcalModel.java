/*
 * Read-only label and integer count for member statistics; with no setters, fields stay null or 0
 * unless filled from outside.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 党员统计
 */
public class PartStatisticcalModel {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
