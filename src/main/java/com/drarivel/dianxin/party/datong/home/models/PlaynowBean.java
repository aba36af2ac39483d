/*
 * Serializable, read-only pair of a message and an image URL, both strings with no setters.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 正在玩
 */
public class PlaynowBean implements Serializable {
    private String msg;
    private String photoUrl;

    public String getMsg() {
        return msg;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
