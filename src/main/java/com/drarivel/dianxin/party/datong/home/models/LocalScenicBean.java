/*
 * Scenic spot with an icon, name, title, String coordinates and a tag list. getTagLables returns
 * the stored list itself, which is null if none was set, so callers should check before iterating.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.util.List;

/**
 * 景点
 */
public class LocalScenicBean {
    private String icon;
    private String name;
    private String title;
    private String latitude;
    private String longitude;
    private List<String> tagLables;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getTagLables() {
        return tagLables;
    }
}
