/*
 * Shows one education record passed in the fragment arguments: initView fills the title, date and
 * introduction views from it, and lazyLoad does nothing.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

public class IntroductionFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    private EducationModel educationModel;
    @Override
    protected int getContentViewId() {
        return R.layout.introduction_fragment;
    }

    @Override
    protected void initView() {
        // The arguments must hold an EducationModel under "detail"; if it is absent, the next line
        // throws a NullPointerException.
        educationModel= (EducationModel) getArguments().getSerializable("detail");
        tv_title.setText(educationModel.getLector());
        tv_date.setText(educationModel.getCreateDate());
        // An empty or null description falls back to a fixed placeholder; both texts start with
        // two full-width spaces as a first-line indent.
        tv_introduction.setText(TextUtils.isEmpty(educationModel.getDesc())?"　　暂无简介":"　　"+educationModel.getDesc());
    }

    @Override
    protected void lazyLoad() {
    }
}
