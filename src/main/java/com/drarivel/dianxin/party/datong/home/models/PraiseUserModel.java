/*
 * Read-only record of one like, holding the liking user's nested data and the creation date
 * string.
 */
package com.drarivel.dianxin.party.datong.home.models;

import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

/**
 * 点赞用户
 */
public class PraiseUserModel {
    private UserInfoBean.DataBean user;
    private String createDate;
    private String id;

    public UserInfoBean.DataBean getUser() {
        return user;
    }

    public String getCreateDate() {
        return createDate;
    }
}
