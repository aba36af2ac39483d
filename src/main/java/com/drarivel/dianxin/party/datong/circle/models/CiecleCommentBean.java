/*
 * Read-only comment record holding the author, the replied-to user, the text and the creation date
 * as a string. With no setters or constructor, each field stays null unless filled by reflection.
 */
package com.drarivel.dianxin.party.datong.circle.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

/**
 * 圈子评论（reply 为被回复的用户）
 */
public class CiecleCommentBean {
    private UserInfoBean.DataBean user;
    private UserInfoBean.DataBean reply;
    private String content;
    private String createDate;

    public UserInfoBean.DataBean getUser() {
        return user;
    }

    public UserInfoBean.DataBean getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
