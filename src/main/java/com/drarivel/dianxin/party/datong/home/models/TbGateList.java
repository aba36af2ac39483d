/*
 * Read-only ticket type label and price, both strings, for one gate ticket entry.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 门票
 */
public class TbGateList {
    private String gateTypeLabel;
    private String price;

    public String getGateTypeLabel() {
        return gateTypeLabel;
    }

    public String getPrice() {
        return price;
    }
}
