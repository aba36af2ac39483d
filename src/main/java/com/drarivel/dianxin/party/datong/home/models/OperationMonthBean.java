/*
 * Wraps a single month label in the field mouth, with a getter and setter and no checks; it is
 * serializable.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 月份
 */

public class OperationMonthBean implements Serializable {
    private String mouth;

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }
}
