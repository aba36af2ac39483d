/*
 * Shows a titled screen hosting one GovernmentFragment in fl_content, passing the intent's
 * parentid extra on as a fragment argument.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.os.Bundle;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.fragments.GovernmentFragment;

/**
 * 菜单下的信息列表,extras: title, parentid
 */
public class Ac_Government extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.ac_government_list;
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"));
        // Skipping the add when a fragment already exists keeps recreation from stacking a second
        // copy over the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return; // 重建时已恢复原来的列表
        }
        Bundle bundle = new Bundle();
        bundle.putString("parentid", getIntent().getStringExtra("parentid"));
        GovernmentFragment fragment = new GovernmentFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
