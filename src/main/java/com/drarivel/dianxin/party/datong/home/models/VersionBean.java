/*
 * Read-only update info: an integer version code, release notes, a force flag and a download URL.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 版本更新（isForce 为 1 时强制更新）
 */
public class VersionBean {
    private int code;
    private String content;
    /**
     * A string, so a forced update is tested against "1" as text, not against the int 1.
     */
    private String isForce;
    private String url;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }
}
