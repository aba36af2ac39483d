/*
 * Base for the app's activities. onCreate inflates the subclass layout, binds its annotated views,
 * registers a receiver that finishes the page on the AppConfig.BROAD_ACTION broadcast, and only
 * then calls initView, so bound fields are ready there. onDestroy undoes the registration and
 * dismisses the progress dialog. It also holds a lazily created progress dialog and stores user
 * and login objects in one preferences file through SharedPreferencesUtil.
 */
package com.drarivel.dianxin.party.datong;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drarivel.dianxin.party.datong.commom.data.AppConfig;
import com.drarivel.dianxin.party.datong.commom.utils.SharedPreferencesUtil;
import com.drarivel.dianxin.party.datong.commom.weiget.ActionBarView;
import com.drarivel.dianxin.party.datong.user.beans.LoginInfoBean;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

/**
 * 所有Activity都需要继承的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity mContext;
    protected ActionBarView actionBarView;
    private ProgressDialog progressDialog;

    // 收到全局关闭广播时关闭页面
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView because views are looked up in the inflated content.
        ButterKnife.bind(this);
        mContext = this;
        // One broadcast of this action closes every open subclass activity at once.
        registerReceiver(finishReceiver, new IntentFilter(AppConfig.BROAD_ACTION));
        initView();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate; a receiver left registered leaks the
        // activity.
        unregisterReceiver(finishReceiver);
        closeProgressDialog();
        super.onDestroy();
    }

    /*
     *加载界面xml布局文件
     */
    protected abstract int getContentViewId();

    /*
     *初始化界面
     */
    protected abstract void initView();

    // 初始化标题栏（沉浸式状态栏的留白）
    public void initTitle() {
        actionBarView = (ActionBarView) findViewById(R.id.actionBarView);
        // The layout must contain R.id.actionBarView; the bar is padded by the status bar height.
        actionBarView.setPading(this, getStatusBarHeight());
    }

    public void initTitle(String title) {
        initTitle();
        actionBarView.setTitle(title);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // There is one dialog per activity, and it is reused: a second call only replaces the
        // message, and touching outside does not dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 状态栏高度
    public int getStatusBarHeight() {
        // getIdentifier returns 0 if the platform lacks this dimen, and the size lookup then
        // throws Resources.NotFoundException.
        return getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    // 保存用户信息
    public void setUserInfo(UserInfoBean user) {
        // A null user deletes the stored entry.
        SharedPreferencesUtil.putPreferences(mContext, AppConfig.SP_NAME, AppConfig.USERINFO, user);
    }

    // 获取用户信息
    public UserInfoBean getUserInfo() {
        // Returns null when nothing is stored or decoding fails.
        return (UserInfoBean) SharedPreferencesUtil.getPreferences(mContext, AppConfig.SP_NAME, AppConfig.USERINFO);
    }

    // 保存用户登录信息
    public void setLoginInfo(LoginInfoBean user) {
        SharedPreferencesUtil.putPreferences(mContext, AppConfig.SP_NAME, AppConfig.LOGININFO, user);
    }

    // 获取用户登录信息
    public LoginInfoBean getLoginInfo() {
        return (LoginInfoBean) SharedPreferencesUtil.getPreferences(mContext, AppConfig.SP_NAME, AppConfig.LOGININFO);
    }
}
