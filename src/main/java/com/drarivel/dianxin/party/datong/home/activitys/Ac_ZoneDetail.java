/*
 * Displays the ac_zone_detail layout under the title 平安联防详情, supplying only a layout id and a
 * title through the BaseActivity hooks.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;

/**
 *
 * <p>
 *  平安联防详情
 */

public class Ac_ZoneDetail extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.ac_zone_detail;
    }

    @Override
    protected void initView() {
        initTitle("平安联防详情");
    }
}
