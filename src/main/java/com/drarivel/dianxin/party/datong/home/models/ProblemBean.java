/*
 * Read-only reply in a question thread, holding the author, the replied-to user, the text and the
 * creation date.
 */
package com.drarivel.dianxin.party.datong.home.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

/**
 * 问题回复（reply 为被回复的用户）
 */
public class ProblemBean {
    private UserInfoBean user;
    /**
     * Holds a whole UserInfoBean, so the replied-to user's name is reached through
     * getReply().getData().
     */
    private UserInfoBean reply;
    private String content;
    private String createDate;

    public UserInfoBean getUser() {
        return user;
    }

    public UserInfoBean getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
