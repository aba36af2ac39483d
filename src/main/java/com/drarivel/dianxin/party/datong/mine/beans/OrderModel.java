/*
 * Read-only order record with a serial number, contact name and phone, creation date, two amount
 * strings and a status string, none of which has a setter.
 */
package com.drarivel.dianxin.party.datong.mine.beans;

/**
 * 订单
 */
public class OrderModel {
    private String sn;
    private String name;
    private String phone;
    private String createDate;
    private String amount;
    private String amount1;
    private String status;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount1() {
        return amount1;
    }

    public String getStatus() {
        return status;
    }
}
