/*
 * Mutable holder for an uploaded video that keeps its local file path, the remote video URL and
 * the cover image URL; each is set on its own, so any of them may still be null.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 上传的视频（本地路径、视频和封面地址）
 */
public class VideoModel {
    private String localPath;
    private String url;
    private String image;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
