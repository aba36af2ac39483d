/*
 * SwipeRefreshLayout subclass with no added behavior, usable from layout XML through its
 * two-argument constructor.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 首页等页面使用的下拉刷新控件
 */
public class SwipeRefresh extends SwipeRefreshLayout {

    public SwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
