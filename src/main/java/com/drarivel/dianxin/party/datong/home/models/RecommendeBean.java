/*
 * Read-only recommendation with an image string and a name, and no setters.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 推荐
 */
public class RecommendeBean {
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
