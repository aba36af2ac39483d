/*
 * Read-only pair of an original and a new price, both kept as strings rather than numbers.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 价格
 */
public class PriceBean {
    private String price;
    private String newprice;

    public String getPrice() {
        return price;
    }

    public String getNewprice() {
        return newprice;
    }
}
