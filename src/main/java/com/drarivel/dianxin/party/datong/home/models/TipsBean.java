/*
 * Read-only tip holding a title, a generation time string and HTML content, all strings with no
 * setters.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 温馨提示（content 为 HTML）
 */
public class TipsBean {
    private String title;
    private String genTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getContent() {
        return content;
    }
}
