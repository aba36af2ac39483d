/*
 * Serializable username and password pair; Ac_Login fills it from the typed values after ios/info
 * succeeds and passes it to setLoginInfo.
 */
package com.drarivel.dianxin.party.datong.user.beans;

import java.io.Serializable;

/**
 * 登录账号，存于 SharedPreferences
 */
public class LoginInfoBean implements Serializable {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
