/*
 * Shows a data analysis menu whose three tappable items each open a different statistics or
 * management screen. The layout and the title come through the BaseActivity hooks, and navigation
 * happens only in the shared click handler.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;

public class Ac_Data_Analysis extends BaseActivity {

    @BindView(R.id.tv_households)
    View tv_households;

    @BindView(R.id.tv_peopleNum)
    View tv_peopleNum;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_data_analysis;
    }

    @Override
    protected void initView() {
        // The title string means "data analysis".
        initTitle("数据分析");
    }

    /**
     * One handler serves all three ids and picks the screen by matching view.getId(); tv_study is
     * clickable even though it has no field binding.
     */
    @OnClick({R.id.tv_households,R.id.tv_peopleNum,R.id.tv_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_households:
                //户数统计
                Intent intent =new Intent(mContext,Ac_Statistical.class);
                startActivity(intent);
                break;
            case R.id.tv_peopleNum:
                //人员统计
                Intent intent1 =new Intent(mContext,Ac_party_rank.class);
                startActivity(intent1);
                break;
            case R.id.tv_study:
                //党员学习与考核管理
                Intent intent2 =new Intent(mContext,Ac_MagagerPersonnel.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }


}
