/*
 * Login screen. login() checks the two inputs and posts them to ios/login. Only if that succeeds
 * does getUserData() fetch ios/info, save the parsed user info and the typed credentials, open
 * Ac_NewPartyBuilding unless the intent says otherwise, and finish. A failure in either request
 * clears both saved values, so no half-finished login is left stored. Both requests go through the
 * one HttpRequestUtils made in initView.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.BuildConfig;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;
import com.drarivel.dianxin.party.datong.user.beans.LoginInfoBean;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.util.HashMap;

/**
 * 登录
 */
public class Ac_Login extends BaseActivity {
    private EditText et_username, et_password;
    private HttpRequestUtils requestUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initView() {
        initTitle("登录");
        requestUtils = new HttpRequestUtils(this);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The username is trimmed but the password is not, so leading or trailing spaces in a
        // password are sent as typed.
        final String username = et_username.getText().toString().trim();
        final String password = et_password.getText().toString();
        // Empty input, including a username of only spaces after the trim, shows a toast and
        // returns before any request is sent.
        if (TextUtils.isEmpty(username)) {
            CustomToast.makeText(mContext, "请输入用户名").show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.makeText(mContext, "请输入密码").show();
            return;
        }
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("username", username);
        parmars.put("password", password);
        // The reply is parsed only as a bare SuperModel and its data is never read; success just
        // starts the user-info request.
        requestUtils.doPost(BuildConfig.API_SERVER_URL + "ios/login", new TypeToken<SuperModel>() {
        }.getType(), parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                getUserData(username, password);
            }

            @Override
            public void onFailure(String error) {
                // 错误信息已由JsonCallBack提示, 不保存任何用户
                setUserInfo(null);
                setLoginInfo(null);
            }
        }, true);
    }

    /**
     * 获取用户信息并保存,然后进入首页(或只关闭本页)
     */
    private void getUserData(final String username, final String password) {
        requestUtils.doGet(BuildConfig.API_SERVER_URL + "ios/info", new TypeToken<SuperModel<UserInfoBean>>() {
        }.getType(), null, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                LoginInfoBean loginInfo = new LoginInfoBean();
                loginInfo.setUsername(username);
                loginInfo.setPassword(password);
                // The cast relies on the SuperModel<UserInfoBean> type token passed to doGet
                // above, so the two must change together.
                setUserInfo((UserInfoBean) response.getData());
                setLoginInfo(loginInfo);
                // Defaults to true when the extra is absent, so only callers that pass false skip
                // opening the home screen; finish() runs either way.
                if (getIntent().getBooleanExtra("isOpenMain", true)) {
                    startActivity(new Intent(mContext, Ac_NewPartyBuilding.class));
                }
                finish();
            }

            @Override
            public void onFailure(String error) {
                // 错误信息已由JsonCallBack提示, 不保存任何用户
                setUserInfo(null);
                setLoginInfo(null);
            }
        }, true);
    }
}
