/*
 * Home grid menu entry with an id, name and image; it is Serializable so a selected entry can be
 * passed in an intent.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 首页宫格菜单
 */
public class HomeGvBean implements Serializable {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
