/*
 * Name and photo pair, read-only; nothing here sets either field.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 大棚直播
 */
public class DaPengZhiBoBean {
    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
