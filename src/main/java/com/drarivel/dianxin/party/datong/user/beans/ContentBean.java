/*
 * Pairs a local image File to upload with the URL it gets once uploaded; networkUrl stays null
 * until setNetworkUrl is called.
 */
package com.drarivel.dianxin.party.datong.user.beans;

import java.io.File;

/**
 * 待上传的图片及上传后的地址
 */
public class ContentBean {
    private File file;
    private String networkUrl;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }
}
