/*
 * Shows government announcements for the "parentid" argument in a ListView that has an inflated
 * header layout above the rows. initView wires the header, adapter, click handler and refresh
 * listener, then starts a refresh that runs getList. getList sends a GET with the id as "parent"
 * and turns a null result into an empty list. When the list is empty it shows iv_null and hides
 * the whole refresh area. A failure only stops the refresh indicator, so the previous rows and
 * visibility stay.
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
import com.drarivel.dianxin.party.datong.home.activitys.Ac_GovernmentDetail;
import com.drarivel.dianxin.party.datong.home.adapters.GovernmentInfoAdapter;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/*
*政务公告
* */
public class GovernmentFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.lv_info)
    ListView lv_info;
    @BindView(R.id.iv_null)
    ImageView iv_null;

    private Bundle bundle;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper refreshHelper;
    private GovernmentInfoAdapter adapter;
    private View headView;
    private String parentid;
    /**
     * Null means "not loaded yet" to lazyLoad; after any success it is non-null, even when the
     * result is empty.
     */
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen = null;
    @Override
    protected int getContentViewId() {
        return R.layout.government_fragment;
    }

    @Override
    protected void initView() {
        bundle=getArguments();
        // parentid is sent as the "parent" request parameter; a missing key gives null.
        parentid = bundle.getString("parentid");
        requestUtils = new HttpRequestUtils(mContext);
        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        adapter=new GovernmentInfoAdapter(mContext,governmentInfoListBeen);
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_shuffling,null);
        // The header is added before setAdapter because older Android versions throw
        // IllegalStateException otherwise; it also shifts every data row down by one position.
        lv_info.addHeaderView(headView);
        lv_info.setAdapter(adapter);
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if(governmentInfoListBeen==null||governmentInfoListBeen.size()==0||position<1){
                    return;
                }
                Intent intent=new Intent(mContext, Ac_GovernmentDetail.class);
                // Converts a ListView position to a data index; tapping the first data row gives
                // position 1, which reads element 0.
                intent.putExtra("detail",(Serializable) governmentInfoListBeen.get(position-1));
                startActivity(intent);
            }
        });
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        refreshHelper.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // Only re-requests when no response has succeeded yet, so switching back to the fragment
        // does not reload an existing list.
        if (governmentInfoListBeen == null) {
            refreshHelper.autoRefresh();
        }
    }
    public void getList() {
        Type type = new TypeToken<SuperListModel<GovernmentInfoListBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("parent",parentid);
        requestUtils.doGetList(NetworkUrlCenter.PAGELIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                refreshHelper.refreshComplete();
                // Normalising null to an empty list means the adapter always receives a non-null
                // list and lazyLoad will not refetch.
                if(response.getData()==null){
                    governmentInfoListBeen=new ArrayList<>();
                }else {
                    governmentInfoListBeen = response.getData();
                }
                if(governmentInfoListBeen==null||governmentInfoListBeen.size()==0){
                    iv_null.setVisibility(View.VISIBLE);
                    // Hiding srl_refresh swaps the whole list area, header included, for the empty
                    // image.
                    srl_refresh.setVisibility(View.GONE);
                }else {
                    iv_null.setVisibility(View.GONE);
                    srl_refresh.setVisibility(View.VISIBLE);
                }
                adapter.setDataList(governmentInfoListBeen);
            }

            @Override
            public void onFailure(String msg) {
                // The data, the adapter and the visibility of both views are left as they were.
                refreshHelper.refreshComplete();
            }
        }, false);
    }
}
