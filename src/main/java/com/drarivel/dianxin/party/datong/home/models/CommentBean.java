/*
 * Read-only comment record: author head image, the nested UserInfoBean.DataBean user, content and
 * creation date. getUser returns null when no user was filled in.
 */
package com.drarivel.dianxin.party.datong.home.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

/**
 * 评论
 */
public class CommentBean {
    private String headimg;
    private UserInfoBean.DataBean user;
    private String content;
    private String createDate;

    public String getHeadimg() {
        return headimg;
    }

    public UserInfoBean.DataBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
