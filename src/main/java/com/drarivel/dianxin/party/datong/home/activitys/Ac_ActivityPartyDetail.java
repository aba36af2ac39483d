/*
 * Shows one party activity's details after BaseActivity calls initView. It reads the model from
 * the intent, fills the bound text views, and colours the status label.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.models.PartyActivityModel;

public class Ac_ActivityPartyDetail extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private PartyActivityModel partyActivityModel;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_activity_party_detail;
    }

    @Override
    protected void initView() {
        // The starting intent must carry a PartyActivityModel under "detail"; without it the model
        // is null and the calls below throw.
        partyActivityModel = (PartyActivityModel) getIntent().getSerializableExtra("detail");
        initTitle(partyActivityModel.getTitle());
        tv_title.setText(partyActivityModel.getTitle());
        tv_starttime.setText(partyActivityModel.getStartDate());
        tv_endtime.setText(partyActivityModel.getEndDate());
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This replaces the scrolling method set above, but LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and links become clickable.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(Html.fromHtml(partyActivityModel.getContent()));
        // Status codes "1", "2" and "3" map to not started, in progress and ended. Any other value
        // leaves the label as the layout set it. A null status throws.
        switch (partyActivityModel.getStatus()) {
            case "1":
                tv_state.setText("未开始");
                tv_state.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "2":
                tv_state.setText("正在进行");
                tv_state.setTextColor(getResources().getColor(R.color.t91c459));
                break;
            case "3":
                tv_state.setText("已结束");
                tv_state.setTextColor(getResources().getColor(R.color.t8f8f8f));
                break;
        }
    }
}
