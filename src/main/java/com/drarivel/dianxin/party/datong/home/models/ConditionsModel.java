/*
 * Name and label pair with getters only; both read null until filled.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 基本情况
 */
public class ConditionsModel {
    private String name;
    private String label;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
