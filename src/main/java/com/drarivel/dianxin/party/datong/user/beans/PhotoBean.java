/*
 * Read-only upload result made of status, URL and message strings, with status compared as text.
 */
package com.drarivel.dianxin.party.datong.user.beans;

/**
 * 文件上传结果（status 为 0 时成功）
 */
public class PhotoBean {
    private String status;
    private String url;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
