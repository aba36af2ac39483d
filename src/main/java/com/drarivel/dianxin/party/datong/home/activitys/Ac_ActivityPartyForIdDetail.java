/*
 * Shows one party activity's details, loaded by id. initView reads a serialized history record
 * from the "detail" extra and passes its activity id to getList, which posts to the detail
 * endpoint and fills the title, dates, HTML content and status label. The "isNext" extra decides
 * whether a button appears that forwards the same history record to Ac_ParticipateDetail. The
 * "detail" extra must be present with a non-null activity, or getList fails when it builds the
 * request.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;
import com.drarivel.dianxin.party.datong.home.models.PartyActivityModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Ac_ActivityPartyForIdDetail extends BaseActivity {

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
    @BindView(R.id.bt_go)
    Button bt_go;
    /**
     * Comes from the "isNext" extra and defaults to false when the extra is absent.
     */
    private boolean isNext = false;
    private HttpRequestUtils requestUtils;
    private MyHistoricalEventsModel myHistoricalEventsModel;
    private PartyActivityModel partyActivityModel;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_activity_party_detail;
    }

    @Override
    protected void initView() {
        initTitle("活动详情");
        isNext = getIntent().getBooleanExtra("isNext", false);
        requestUtils = new HttpRequestUtils(this);
        if (isNext) {
            bt_go.setVisibility(View.VISIBLE);
        }
        // Must be read before getList runs, because the request takes its id from this record.
        myHistoricalEventsModel = (MyHistoricalEventsModel) getIntent().getSerializableExtra("detail");
        getList();

        // The button's final state is set here, so it is GONE whenever isNext is false, whatever
        // the layout says.
        bt_go.setVisibility(isNext ? View.VISIBLE : View.GONE);

        bt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the history record from the intent, not the detail model fetched by
                // getList.
                Intent intent = new Intent(mContext,Ac_ParticipateDetail.class);
                intent.putExtra("detail",myHistoricalEventsModel);
                startActivity(intent);
            }
        });

    }

    public void getList() {
        // The anonymous subclass keeps the generic type, so the response parses as
        // SuperModel<PartyActivityModel>; the cast in onSuccess depends on this.
        Type type = new TypeToken<SuperModel<PartyActivityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // The request sends one parameter, the activity id taken from the history record.
        parmars.put("id", myHistoricalEventsModel.getActivity().getId());
        requestUtils.doPost(NetworkUrlCenter.ACTIVITYDETAIL, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                partyActivityModel = (PartyActivityModel) response.getData();
                if (partyActivityModel!=null){
                    tv_title.setText(partyActivityModel.getTitle());
                    tv_starttime.setText(partyActivityModel.getStartDate());
                    tv_endtime.setText(partyActivityModel.getEndDate());
                    // The next line replaces this movement method, so the text ends up handling
                    // link taps, not plain scrolling.
                    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // The content arrives as HTML markup and is shown as styled text.
                    tv_content.setText(Html.fromHtml(partyActivityModel.getContent()));
                    // Status codes "1", "2" and "3" mean not started, in progress and ended, each
                    // with its own colour. Any other value leaves tv_state unchanged.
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

            // On failure nothing is shown, so the views keep their layout defaults.
            @Override
            public void onFailure(String error) {

            }
        }, true);
    }
}
