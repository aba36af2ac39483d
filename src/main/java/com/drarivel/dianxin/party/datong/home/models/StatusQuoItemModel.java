/*
 * Read-only label/value string pair; StatusQuoModel holds a list of these as the rows of one
 * section.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 现状项
 */
public class StatusQuoItemModel {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
