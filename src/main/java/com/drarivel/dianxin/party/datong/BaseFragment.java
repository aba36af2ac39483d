/*
 * Base class for the fragments here. It inflates the layout a subclass supplies, binds views with
 * ButterKnife and runs initView. It calls lazyLoad only once a view exists and the fragment is
 * marked visible. Visibility from setUserVisibleHint is kept in isVisible, so onStart can load
 * again on restart. It also reads the status bar height and saves or reads user and login beans in
 * shared preferences, with the host activity as context.
 */
package com.drarivel.dianxin.party.datong;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drarivel.dianxin.party.datong.commom.data.AppConfig;
import com.drarivel.dianxin.party.datong.commom.utils.SharedPreferencesUtil;
import com.drarivel.dianxin.party.datong.user.beans.LoginInfoBean;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.lang.reflect.Field;

/**
 * 所有Fragment都需要继承的基类
 */

public abstract class BaseFragment extends Fragment {

    protected LayoutInflater inflater;
    public BaseActivity mContext;
    protected boolean isVisible;  //控制Fragment的可见性
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        // mContext is the context the preference helpers below pass on.
        mContext = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater getInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater = getInflater;
        rootView=inflater.inflate(getContentViewId(), null);
        // Binding comes before initView so subclasses can use their bound views there.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Fragment可见性的变化会触发这个方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //getUserVisibleHint获取Fragment可见性状态
        if (getView() != null && getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 视图已创建且可见时加载数据
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null && isVisible) {
            // lazyLoad can run here and again from setUserVisibleHint, so a subclass's lazyLoad
            // may be called more than once.
            lazyLoad();
        }
    }


    /**
     * 在fragment中获取status_bar_height资源的ID
     */
    public  int getStatusBarHeight() {
        // Stays 0 if the reflective lookup or the resource read throws, so callers get 0 rather
        // than an exception.
        int sbar=0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id. Its string form is parsed back to an int and then
            // turned into a pixel size for the current display.
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbar;
    }


    /*
     *加载界面xml布局文件
     */
    protected abstract int getContentViewId();

    /*
     *初始化界面
     */
    protected abstract void initView();

    /*
     * 设置数据并加载
     */
    protected abstract void lazyLoad();


    // 保存用户信息
    public void setUserInfo(UserInfoBean user) {
        SharedPreferencesUtil.putPreferences(mContext, AppConfig.SP_NAME, AppConfig.USERINFO, user);
    }

    // 获取用户信息
    public UserInfoBean getUserInfo() {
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
