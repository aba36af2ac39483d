/*
 * Holds one read-only content string with the guide's HTML.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 景区攻略（HTML）
 */
public class ScenicGuideBean {
    private String content;

    public String getContent() {
        return content;
    }
}
