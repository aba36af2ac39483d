/*
 * Shows one agricultural info item. The launching Intent supplies its id, date, module id and
 * title, and getInfoList posts the id and module id to the detail endpoint whenever the swipe
 * refresh fires: once at start, then on each pull. On success, the title and date labels are
 * filled from the Intent values, not from the response. The WebView then gets HTML built from the
 * response, either a question and answer pair or news content. The spinner is stopped on both
 * success and failure.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.models.AgriculturalDetailModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Ac_AgriculturalDetail extends BaseActivity {

    @BindView(R.id.layRefresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.contentPanel)
    WebView contentPanel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * All four are read from Intent extras in initView; id and modelId are sent with the request,
     * and modelId must be non-null by the time a response arrives because onSuccess calls equals
     * on it.
     */
    private String id,date,modelId,title;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper swipeRefreshHelper;
    private AgriculturalDetailModel agriculturalModel;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_agricultural_detail;
    }

    @Override
    protected void initView() {
        id=getIntent().getStringExtra("id");
        date=getIntent().getStringExtra("date");
        modelId=getIntent().getStringExtra("modelId");
        title=getIntent().getStringExtra("title");
        initTitle("详情");
        requestUtils = new HttpRequestUtils(this);
        swipeRefreshHelper = new SwipeRefreshHelper(layRefresh);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getInfoList();
            }
        });
        // Placed after requestUtils and the refresh listener are assigned, because the load it
        // starts runs getInfoList, which uses both.
        swipeRefreshHelper.autoRefresh();

        // With the WebView unable to scroll itself, the surrounding refresh layout handles
        // vertical drags.
        contentPanel.setVerticalScrollBarEnabled(false);
        // Consume move events so the WebView itself does not scroll
        contentPanel.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    public void getInfoList() {
        // The anonymous TypeToken subclass keeps the generic argument, so the data field is parsed
        // as AgriculturalDetailModel and the cast in onSuccess matches it.
        Type type = new TypeToken<SuperModel<AgriculturalDetailModel>>(){}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        parmars.put("id",id);
        parmars.put("moduleId",modelId);
        requestUtils.doPost(NetworkUrlCenter.NONGJIINFODETAIL, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                // Concatenating with an empty string turns a missing extra into the text "null"
                // instead of passing null to setText.
                tv_title.setText(""+title);
                tv_date.setText(""+date);
                layRefresh.setRefreshing(false);
                agriculturalModel= (AgriculturalDetailModel) response.getData();
                // For module "5" the body is the question and answer joined by two HTML line
                // breaks, e.g. question "A" and answer "B" give the question label, A, "<br><br>",
                // the answer label, B. Any other module shows the news content with each "<img"
                // given a width:100% style, so "<img src=x>" becomes an img tag with that style
                // before src=x and images fit the view width.
                if (modelId.equals("5")) {
                    String data="问: "+agriculturalModel.getQuestion();
                    data=data+"<br><br>答: "+agriculturalModel.getAnswer();
                    contentPanel.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } else
                    contentPanel.loadDataWithBaseURL(null, agriculturalModel.getNewsContent()
                            .replace("<img", "<img  style=\"width: 100%\""), "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String error) {
                layRefresh.setRefreshing(false);
            }
        }, false);
    }
}
