/*
 * One question post with its author, text, counts, optional media addresses and photo list, all
 * read-only. It is not Serializable, so it cannot be put into an intent extra as a Serializable as
 * it stands. The counts and audiotime are Strings that callers must parse before numeric use.
 */
package com.drarivel.dianxin.party.datong.home.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;
import java.util.List;

/**
 * 专家问答
 */
public class ExpertsQuestionBean {
    private UserInfoBean user;
    private String content;
    private String createDate;
    private String iszan;
    private String laudCount;
    private String commentCount;
    private String videourl;
    private String audiourl;
    private String audiotime;
    private List<String> photoList;

    public UserInfoBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIszan() {
        return iszan;
    }

    public String getLaudCount() {
        return laudCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getAudiotime() {
        return audiotime;
    }

    public List<String> getPhotoList() {
        return photoList;
    }
}
