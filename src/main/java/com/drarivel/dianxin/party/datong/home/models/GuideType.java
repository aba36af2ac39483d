/*
 * Guide point with a title, address, image and coordinates. Latitude and longitude are Strings, so
 * map code must parse them, for example with Double.parseDouble, and handle null.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 导览地点
 */
public class GuideType {
    private String title;
    private String address;
    private String image;
    private String latitude;
    private String longitude;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
