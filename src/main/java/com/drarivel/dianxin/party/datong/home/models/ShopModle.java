/*
 * Holds one read-only int image id, which is 0 when nothing set it.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 商铺（image 为图片资源 id）
 */
public class ShopModle {
    private int image;

    public int getImage() {
        return image;
    }
}
