package com.drarivel.dianxin.party.datong.home.models;

/**
 * 工作队
 */
public class WorkingcrewModel {
    private String name;
    private String type;
    private String relation;
    private String phonePeople;
    private String phonePeoplePhone;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRelation() {
        return relation;
    }

    public String getPhonePeople() {
        return phonePeople;
    }

    public String getPhonePeoplePhone() {
        return phonePeoplePhone;
    }
}
