/*
 * Shows the current user's name and party organization on a party dues payment screen. initView
 * reads the stored user info and fills the two text views, and the pay button is routed through
 * onClick.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

public class Ac_Df_Pay extends BaseActivity {
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dzz)
    TextView tv_dzz;
    @OnClick({R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ac_df_pay;
    }

    @Override
    protected void initView() {
        // The title string means "party dues payment".
        initTitle("党费缴纳");
        // The bean and its getData() result are dereferenced without null checks, so both must be
        // present by the time the view is set up.
        userInfoBean=getUserInfo();
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the placeholder
        // "暂无" ("none yet").
        if(!TextUtils.isEmpty(userInfoBean.getOffice())){
            tv_dzz.setText(""+userInfoBean.getOffice());
        }else {
            tv_dzz.setText("暂无");
        }

        tv_name.setText(""+userInfoBean.getData().getName());

    }
}
