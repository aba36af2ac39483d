/*
 * Base for full-screen dialog fragments: subclasses supply a layout id and two setup hooks, and
 * onCreateView inflates that layout, binds ButterKnife fields to it, then calls initView and
 * initData in that order before returning the view kept in rootView.
 */
package com.drarivel.dianxin.party.datong.commom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drarivel.dianxin.party.datong.R;

/**
 * Fragment基类
 */

public abstract class BaseDialogFragment extends DialogFragment {
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title full-screen theme is set in onCreate, before the dialog is built, so the
        // dialog covers the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.translucent20);
        rootView = inflater.inflate(getContentViewId(savedInstanceState), container);
        // Binding runs before initView and initData so both hooks can use their @BindView fields.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;

    }


    //设置布局
    public abstract int getContentViewId(Bundle savedInstanceState);
    //初始化布局
    public abstract void initView();
    //初始化数据
    public abstract void initData();


}
