/*
 * Launch screen that asks for external storage write permission and closes if it is denied. Once
 * granted, it clears the cookie and cached user info, starts JPush and fades in the welcome view.
 * With saved credentials it starts an automatic login when the animation begins; otherwise it
 * opens the login screen when the animation ends. Automatic login is a POST with the saved
 * username and password, then a GET for the user's details. Success saves both and opens the main
 * screen, and any failure clears them and opens the login screen.
 */
package com.drarivel.dianxin.party.datong;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.beans.LoginInfoBean;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 过渡页面
 */
public class LaunchActivity extends BaseActivity {


    private Animation animation;
    @BindView(R.id.welcome)
    View welcome;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rootview)
    View rootview;
    private HttpRequestUtils requestUtils;
    /**
     * Set to true once an automatic login starts, so onAnimationEnd leaves navigation to the
     * request callbacks.
     */
    private boolean isWaiting = false;

    @Override
    protected int getContentViewId() {
        return R.layout.launch_activity;
    }

    @Override
    protected void initView() {
        requestUtils = new HttpRequestUtils(this);
        //权限请求
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .setDeniedMessage("您拒绝了重要权限申请,本应用将无法正常使用,您可以去设置页面重新授权")
                .setRationalMessage("本应用需要您的授权,否则将无法正常使用")
                .build(), new AcpListener() {

            @Override
            public void onGranted() {
                //清空cookie
                AppApplication.clearCookie();
                //清空用户信息
                setUserInfo(null);
                //初始化极光
                JPushInterface.init(getApplicationContext());
                // Only user info is cleared above. Saved login credentials survive, so the
                // animation start below can still find them.
                animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_alpha);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        //如果用户信息存在,就自动登录
                        if (getLoginInfo() != null) {
                            // Must be set before login. If the animation ends while the request is
                            // still running, the login screen is then not opened as well.
                            isWaiting = true;
                            login(getLoginInfo().getUsername(), getLoginInfo().getPassword());
                        }
                    }

                    public void onAnimationEnd(Animation animation) {
                        //如果没有登录,就直接跳转到登录页面
                        if (!isWaiting) {
                            Intent intent = new Intent(mContext, Ac_Login.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                welcome.startAnimation(animation);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Without the storage permission the app does not continue, and the activity just
                // closes.
                finish();
            }
        });

    }

    /**
     * 登录
     */
    public void login(final  String name, final  String password) {
        tv_state.setText("正在为您登录...");
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("username", name);
        parmars.put("password", password);
        // The login response body is not read. Success only signals that the credentials were
        // accepted, and then the user details are fetched with the same name and password kept for
        // saving.
        requestUtils.doPost(BuildConfig.API_SERVER_URL + "ios/login", type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                //查询用户信息
                getUserData(name,password);
            }

            @Override
            public void onFailure(String error) {
                // A failed automatic login wipes both stored beans. On the next launch
                // getLoginInfo returns null, isWaiting stays false, and the login screen opens
                // when the animation ends.
                setUserInfo(null);
                setLoginInfo(null);
                Intent intent = new Intent(mContext, Ac_Login.class);
                startActivity(intent);
                finish();
            }
        }, false);
    }


    /**
     * 获取用户信息
     */
    public void getUserData(final  String name, final  String password) {
        tv_state.setText("正在获取用户信息...");
        Type type = new TypeToken<SuperModel<UserInfoBean>>() {
        }.getType();
        requestUtils.doGet(BuildConfig.API_SERVER_URL + "ios/info", type, null, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                // The TypeToken above makes the response data a UserInfoBean, so this cast
                // matches. Null data is treated as a failure below.
                UserInfoBean info = (UserInfoBean) response.getData();
                // Credentials are stored only after the user details arrive, together with the
                // user info.
                LoginInfoBean loginInfo=new LoginInfoBean();
                if (info != null) {
                    tv_state.setText("请稍等...");
                    loginInfo.setUsername(name);
                    loginInfo.setPassword(password);
                    //得到用户的个人信息保存起来
                    setUserInfo(info);
                    //保存登陆帐号和密码
                    setLoginInfo(loginInfo);
                    Intent intent = new Intent(mContext, Ac_NewPartyBuilding.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Passing the empty case to onFailure gives it the same cleanup and redirect
                    // as a request error.
                    onFailure(response.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                setUserInfo(null);
                setLoginInfo(null);
                Intent intent = new Intent(mContext, Ac_Login.class);
                startActivity(intent);
                finish();
            }
        }, false);

    }


}
