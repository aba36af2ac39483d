/*
 * Read-only province name with the ArrayList of its city names, returned as the field itself.
 */
package com.drarivel.dianxin.party.datong.mine.beans;

import java.util.ArrayList;

/**
 * 省份及其城市
 */
public class ProvinceModel {
    private String name;
    private ArrayList<String> citys;

    public String getName() {
        return name;
    }

    public ArrayList<String> getCitys() {
        return citys;
    }
}
