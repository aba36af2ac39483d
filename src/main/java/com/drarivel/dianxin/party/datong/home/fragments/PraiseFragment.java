/*
 * Lists the users who liked one courseware item of the EducationModel passed under "detail".
 * currentPosition selects that item from getTbPartyTeachDataList, and getList posts the item's id
 * and fills the adapter. The "thumbup" and "refreshPraiseList" broadcasts carry a new position,
 * which is checked by isValidPosition before it replaces currentPosition and triggers a refresh.
 * The receiver is registered on mContext in initView and unregistered in onDestroy, so those two
 * calls must pair.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.adapters.PraiseAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.drarivel.dianxin.party.datong.home.models.PraiseUserModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class PraiseFragment extends BaseFragment {
    @BindView(R.id.layRefresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.list_data)
    ListView lv_info;
    @BindView(R.id.iv_null)
    ImageView iv_null;

    private ArrayList<PraiseUserModel> praiseUserModels;
    private EducationModel educationModel;
    private PraiseAdapter praiseAdapter;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper refreshHelper;
    /**
     * Starts at 0, the first courseware item, until a broadcast selects another.
     */
    private int currentPosition = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.praise_fragment;
    }

    @Override
    protected void initView() {
        educationModel= (EducationModel) getArguments().getSerializable("detail");
        requestUtils=new HttpRequestUtils(mContext);
        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The adapter is created after the refresh starts; getList only touches praiseAdapter
        // inside the response callback.
        refreshHelper.autoRefresh();
        praiseAdapter=new PraiseAdapter(mContext,praiseUserModels);
        lv_info.setAdapter(praiseAdapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("thumbup");
        filter.addAction("refreshPraiseList");
        // Registered on mContext rather than the fragment, so it outlives the view until onDestroy
        // removes it.
        mContext.registerReceiver(receiver, filter);
    }

    @Override
    protected void lazyLoad() {
    }
    public void getList(){
        // With an empty or null item list even position 0 is invalid, so no request is sent and
        // the empty image shows.
        if (!isValidPosition(currentPosition)) {//没有课件时也没有点赞列表
            refreshHelper.refreshComplete();
            iv_null.setVisibility(View.VISIBLE);
            return;
        }
        Type type = new TypeToken<SuperListModel<PraiseUserModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<String, String>();
        // Sends the id of the currently selected item, so the list always belongs to the position
        // last accepted.
        parmars.put("id",educationModel.getTbPartyTeachDataList().get(currentPosition).getId());
        // This list is fetched with POST, unlike the GET list requests elsewhere in these
        // fragments.
        requestUtils.doPostList(NetworkUrlCenter.PARTYTEACHLAUD, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                refreshHelper.refreshComplete();
                praiseUserModels = response.getData();
                if (praiseUserModels == null || praiseUserModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                praiseAdapter.setList(praiseUserModels);
            }

            @Override
            public void onFailure(String msg) {
                refreshHelper.refreshComplete();
                if (praiseUserModels == null || praiseUserModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
            }
        }, false);
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions are handled the same way: a missing "position" extra defaults to 0.
            switch (intent.getAction()) {
                case "thumbup": {//点赞广播
                    int position = intent.getIntExtra("position",0);
                    // An out-of-range position is ignored and leaves currentPosition and the shown
                    // list unchanged.
                    if (!isValidPosition(position)) {
                        break;
                    }
                    currentPosition = position;
                    refreshHelper.autoRefresh();
                    break;
                }
                case "refreshPraiseList":{
                    int position = intent.getIntExtra("position",0);
                    if (!isValidPosition(position)) {
                        break;
                    }
                    currentPosition = position;
                    refreshHelper.autoRefresh();
                    break;
                }
            }
        }
    };
    /**
     * With three items, positions 0 to 2 are valid and 3 or -1 are not; a null model or list
     * rejects every position.
     */
    private boolean isValidPosition(int position) {
        return educationModel != null
                && educationModel.getTbPartyTeachDataList() != null
                && position >= 0
                && position < educationModel.getTbPartyTeachDataList().size();
    }
    @Override
    public void onDestroy() {
        // 注销广播
        mContext.unregisterReceiver(receiver);
        // Unregistering happens unconditionally, so initView must have registered the receiver, or
        // unregisterReceiver throws IllegalArgumentException.
        super.onDestroy();
    }

}
