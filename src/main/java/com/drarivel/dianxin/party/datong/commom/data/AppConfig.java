/*
 * Holds app-wide constants: a broadcast action, a preferences file name with its keys, and three
 * mutable static flags.
 */
package com.drarivel.dianxin.party.datong.commom.data;

public class AppConfig {
    public static final String BROAD_ACTION = "com.drarivel.dianxin.party.datong.finshAcyivity";//全局关闭主页的广播

    public static final String REFRESH_WENDA="refreshwenda";


    public static final String REGISTRATION_ID="regId";//极光推送id的存储

    public static final String SP_NAME = "com.drarivel.dianxin.party.datong";


    //SharedPreference中的key
    public static final String LOGININFO = "logininfo";//登陆信息
    public static final String USERINFO = "userInfo";//用户信息

    public static final String AREA = "area";//存地址信息
    public static final String HOMETYPES = "hometypes";//存首页类型

    /**
     * These flags are not final, so a value set anywhere is seen by every later read.
     */
    public static boolean LASTPROMPT = true;//是否最新版本弹窗


    public static boolean PLAY = true;

    public static boolean isTest = true;
}
