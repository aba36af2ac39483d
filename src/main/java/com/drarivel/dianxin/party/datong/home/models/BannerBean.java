/*
 * Holds one image value; it is Serializable so it can travel in intent extras.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * banner图
 */
public class BannerBean implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
