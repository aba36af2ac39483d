package com.drarivel.dianxin.party.datong.home.activitys;

import com.drarivel.dianxin.party.datong.commom.Ac_WebView;

/**
 * 网页详情(如在线挂号),与Ac_WebView相同
 */
public class Ac_ExpressQueryDetail extends Ac_WebView {
}
