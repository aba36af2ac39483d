/*
 * Shows a list of GovernmentInfoListBean items from the GETDTLIST endpoint in a ListView with
 * pull-to-refresh. initView wires a SwipeRefreshHelper whose refresh callback calls getDjdt, then
 * starts an automatic refresh. The request callback ends the refresh and hands the returned list
 * to the adapter. Tapping a row opens Ac_GovernmentDetail with that row's bean.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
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
import com.drarivel.dianxin.party.datong.home.adapters.Djdtdapter;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_Djdt extends BaseActivity {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.lv_djdt)
    ListView lv_djdt;
    private SwipeRefreshHelper refreshHelper;
    private Djdtdapter adapter;
    private HttpRequestUtils requestUtils;
    /**
     * Holds the whole last successful response; only its data list is used in this class.
     */
    private SuperListModel superListModel;
    /**
     * Null until the first successful load; the click handler reads rows from it, so it has to
     * stay the same list the adapter was last given.
     */
    private ArrayList<GovernmentInfoListBean>governmentInfoListBeen;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_djdt;
    }

    @Override
    protected void initView() {
        requestUtils=new HttpRequestUtils(this);
        initTitle("党建动态");
        refreshHelper=new SwipeRefreshHelper(srl_refresh);
        adapter=new Djdtdapter(Ac_Djdt.this,governmentInfoListBeen);
        lv_djdt.setAdapter(adapter);
        // The listener is registered before autoRefresh, so any refresh the helper starts reaches
        // getDjdt.
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getDjdt();
            }
        });
        refreshHelper.autoRefresh();
        // The request carries no paging parameters, so load-more is switched off and each refresh
        // fetches the full list.
        refreshHelper.setLoadMoreEnable(false);
        lv_djdt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(mContext,Ac_GovernmentDetail.class);
                intent.putExtra("detail",governmentInfoListBeen.get(i));
                startActivity(intent);
            }
        });
    }


    private void getDjdt(){
        Type type = new TypeToken<SuperListModel<GovernmentInfoListBean>>() {}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        requestUtils.doGetList(NetworkUrlCenter.GETDTLIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // refreshComplete is called on both outcomes, so the refresh indicator is ended
                // whether the request succeeds or fails.
                refreshHelper.refreshComplete();
                superListModel=response;
                governmentInfoListBeen=superListModel.getData();
                adapter.setDataList(governmentInfoListBeen);
            }

            @Override
            public void onFailure(String error) {
                // On failure the previously loaded rows stay in place.
                refreshHelper.refreshComplete();
            }
        },false);
    }
}
