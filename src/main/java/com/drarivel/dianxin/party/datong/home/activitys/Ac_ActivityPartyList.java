/*
 * Lists party activities with swipe-to-refresh. Each refresh calls getList, which GETs the
 * activity list, replaces partyActivityModels, shows either the list or an empty-state image, and
 * hands the list to the adapter. The click handler reads the same partyActivityModels field by
 * position, so the adapter's list and this field must stay in step. A tapped item is sent as
 * "detail" to Ac_ActivityPartyDetail.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.adapters.PartyActivityAdapter;
import com.drarivel.dianxin.party.datong.home.models.PartyActivityModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_ActivityPartyList extends BaseActivity {

    @BindView(R.id.iv_null)
    ImageView iv_null;
    @BindView(R.id.list_data)
    ListView lv_info;
    @BindView(R.id.layRefresh)
    SwipeRefreshLayout srl_refresh;
    private SwipeRefreshHelper refreshHelper;
    private PartyActivityAdapter partyActivityAdapter;
    private ArrayList<PartyActivityModel> partyActivityModels;
    private HttpRequestUtils requestUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_activity_party_list;
    }

    @Override
    protected void initView() {
        initTitle("党员活动");
        requestUtils = new HttpRequestUtils(this);
        // partyActivityModels is still null at this point. The rows come later through setList in
        // getList.
        partyActivityAdapter = new PartyActivityAdapter(mContext, partyActivityModels);
        lv_info.setAdapter(partyActivityAdapter);

        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The refresh listener above is the only place that calls getList, so the first load goes
        // through the helper.
        refreshHelper.autoRefresh();
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, Ac_ActivityPartyDetail.class);
                // The position indexes the field that setList last handed to the adapter, so row
                // numbers and list entries match.
                intent.putExtra("detail", partyActivityModels.get(position));
                startActivity(intent);
            }
        });
    }
    public void getList() {
        Type type = new TypeToken<SuperListModel<PartyActivityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doGetList(NetworkUrlCenter.PARTYACTIVITY, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // Stopped first, so the spinner ends whatever the response holds.
                refreshHelper.refreshComplete();
                // Null data becomes an empty list, so a successful response never leaves the field
                // or the adapter null.
                if (response.getData() == null) {
                    partyActivityModels = new ArrayList<>();
                } else {
                    partyActivityModels = response.getData();
                }
                // An empty result shows iv_null and hides the refresh layout. A non-empty result
                // does the reverse.
                if (partyActivityModels == null || partyActivityModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                    srl_refresh.setVisibility(View.GONE);
                } else {
                    iv_null.setVisibility(View.GONE);
                    srl_refresh.setVisibility(View.VISIBLE);
                }
                partyActivityAdapter.setList(partyActivityModels);
            }

            @Override
            public void onFailure(String error) {
                // On failure the previous list and visibility stay as they were.
                refreshHelper.refreshComplete();
            }
        }, false);
    }
}
