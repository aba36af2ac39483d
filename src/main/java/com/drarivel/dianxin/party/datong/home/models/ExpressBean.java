/*
 * Holds two text values, coding and company, as a serializable pair; setters store what they get
 * unchecked, so either may be null.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

public class ExpressBean implements Serializable {
    private String coding;
    private String company;

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
