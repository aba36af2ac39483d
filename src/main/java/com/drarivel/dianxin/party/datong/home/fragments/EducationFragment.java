/*
 * Lists the teaching entries under one menu id, with a header view above the rows, and opens
 * Ac_NewEducationDetail for the entry that was tapped. initView reads parentid from the arguments,
 * builds the adapter with the still-null list, adds the head_shuffling header before setAdapter,
 * then registers the refresh listener and starts a refresh. Each refresh runs getList, which
 * requests PARTYTEACHLIST with menuId and, on success, replaces educationModels and passes the
 * list to the adapter. lazyLoad reloads only while no response has arrived.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetail;
import com.drarivel.dianxin.party.datong.home.adapters.EducationListAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class EducationFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.lv_info)
    ListView lv_info;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    /**
     * Null until the first successful response. After that it is never null, because onSuccess
     * turns a null payload into an empty list.
     */
    private ArrayList<EducationModel> educationModels = null;
    private Bundle bundle;
    private String parentid;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper refreshHelper;
    private EducationListAdapter educationListAdapter;
    private View headView;

    @Override
    protected int getContentViewId() {
        return R.layout.government_fragment;
    }

    @Override
    protected void initView() {
        bundle = getArguments();
        parentid = bundle.getString("parentid");
        requestUtils = new HttpRequestUtils(mContext);
        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        educationListAdapter = new EducationListAdapter(mContext, educationModels);
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_shuffling, null);
        // The header takes ListView position 0, so data rows start at 1. It is added before
        // setAdapter, which older ListView versions require.
        lv_info.addHeaderView(headView); // 添加轮播图
        lv_info.setAdapter(educationListAdapter);
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header view
                if (educationModels == null || educationModels.size() == 0 || i < 1)
                    return;
                Intent intent1 = new Intent(mContext, Ac_NewEducationDetail.class);
                // Subtracting one turns the ListView position into a list index: tapping position
                // 3 opens educationModels.get(2).
                intent1.putExtra("detail", (Serializable) educationModels.get(i - 1));
                startActivity(intent1);
            }
        });
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The listener is set just above, so this first refresh reaches getList.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // Because a success always leaves the list non-null, this reloads only until the first
        // successful response.
        if (educationModels == null) {
            refreshHelper.autoRefresh();
        }
    }

    public void getList() {
        Type type = new TypeToken<SuperListModel<EducationModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // parentid comes straight from the arguments and is sent as menuId.
        parmars.put("menuId", parentid);
        requestUtils.doGetList(NetworkUrlCenter.PARTYTEACHLIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                refreshHelper.refreshComplete();
                // A null payload becomes an empty list, so the adapter and the click guard see
                // size 0 rather than null.
                if (response.getData() == null) {
                    educationModels = new ArrayList<>();
                } else {
                    educationModels = response.getData();
                }
                if (educationModels == null || educationModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                // The adapter gets the same list object the fragment keeps, so the click handler
                // indexes exactly what is shown.
                educationListAdapter.setList(educationModels);

            }

            @Override
            public void onFailure(String error) {
                // Failure only stops the spinner; the list and the placeholder stay as they were.
                refreshHelper.refreshComplete();
            }
        }, false);
    }
}
