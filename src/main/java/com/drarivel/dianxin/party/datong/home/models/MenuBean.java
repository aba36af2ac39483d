/*
 * Menu entry with an id, name, images, an English name and an href. setName is the only mutator,
 * so a caller can relabel an entry while every other value stays as loaded. It is Serializable for
 * intent extras.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 菜单
 */
public class MenuBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String appicon;
    private String englishname;
    private String href;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getEnglishname() {
        return englishname;
    }

    public String getHref() {
        return href;
    }
}
