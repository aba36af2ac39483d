/*
 * Read-only holder of a name, an icon and an untyped list. getSpotVoiceList hands out the stored
 * list itself.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.util.List;

/**
 * 景区
 */
public class AttractionsBean {
    private String name;
    private String icon;
    private List<?> spotVoiceList;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<?> getSpotVoiceList() {
        return spotVoiceList;
    }
}
