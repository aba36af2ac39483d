/*
 * Callback for a view clicked inside a list row, passed with that row's position.
 */
package com.drarivel.dianxin.party.datong.commom.listener;

import android.view.View;

/**
 * 列表item中控件的点击回调
 */
public interface CustomOnMenuClick {
    void click(View v, int position);
}
