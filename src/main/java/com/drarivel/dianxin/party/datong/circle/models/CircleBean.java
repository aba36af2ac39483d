/*
 * Holds one circle post: its author, text, location, like state, counts, optional media URLs and
 * photos. It is Serializable, so a post can be written as one object stream, which succeeds only
 * if UserInfoBean.DataBean is serializable too. Counts, the like flag and times are strings, so
 * callers must parse them. With only getters, any field stays null when parsing leaves it unset.
 */
package com.drarivel.dianxin.party.datong.circle.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 圈子动态
 */
public class CircleBean implements Serializable {
    private String id;
    private UserInfoBean.DataBean user;
    private String content;
    private String address;
    private String iszan;
    private String time;
    private String laudCount;
    private String commentCount;
    private String audiourl;
    private String audiotime;
    private String videourl;
    private ArrayList<String> photoList;

    public String getId() {
        return id;
    }

    public UserInfoBean.DataBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getIszan() {
        return iszan;
    }

    public String getTime() {
        return time;
    }

    public String getLaudCount() {
        return laudCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getAudiotime() {
        return audiotime;
    }

    public String getVideourl() {
        return videourl;
    }

    public ArrayList<String> getPhotoList() {
        return photoList;
    }
}
