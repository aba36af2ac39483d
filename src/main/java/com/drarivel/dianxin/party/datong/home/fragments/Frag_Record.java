/*
 * Shows a pull-to-refresh list of education records filtered by the "type" argument and opens a
 * detail screen when a row is tapped. initView reads the argument, builds the request and refresh
 * helpers, attaches the adapter and starts a refresh, whose listener calls getList. lazyLoad
 * starts another refresh only while no list has arrived yet. getList replaces arrayList and the
 * adapter's list on success and toggles the empty-data view. On failure it keeps whatever list the
 * last success left. The click handler indexes into the same arrayList, so taps always refer to
 * the latest successful response.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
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
import com.drarivel.dianxin.party.datong.home.adapters.JdListAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Frag_Record extends BaseFragment {
    @BindView(R.id.lv_jd)
    ListView lv_jd;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.nulldata)
    View nulldata;

    private JdListAdapter adapter;
    private String type1;
    private SwipeRefreshHelper swipeRefreshHelper;
    private HttpRequestUtils requestUtils;
    /**
     * Stays null until the first successful response; lazyLoad treats null as "never loaded", and
     * the click handler treats null or empty as nothing to open.
     */
    private ArrayList<EducationModel> arrayList;
    private SuperListModel superListModel;
    @Override
    protected int getContentViewId() {
        return R.layout.frag_record;
    }

    @Override
    protected void initView() {
        // getArguments() returns null when no bundle was set, so the fragment must be created with
        // arguments; type1 is sent unchanged as the "type" query parameter.
        type1 = getArguments().getString("type");
        requestUtils = new HttpRequestUtils(mContext);
        swipeRefreshHelper = new SwipeRefreshHelper(srl_refresh);
        // arrayList is still null here, so the adapter shows nothing until getList hands it a list
        // through setList.
        adapter=new JdListAdapter(mContext,arrayList);
        lv_jd.setAdapter(adapter);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The listener is registered just above, so a refresh started here already has getList to
        // call.
        swipeRefreshHelper.autoRefresh();
        lv_jd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that arrive before any data has loaded are ignored; with no header view,
                // position equals the list index.
                if(arrayList==null||arrayList.size()==0){
                    return;
                }
                Intent intent=new Intent(mContext, Ac_NewEducationDetail.class);
                // The cast requires EducationModel to be Serializable, otherwise it throws
                // ClassCastException.
                intent.putExtra("detail",(Serializable) arrayList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (arrayList == null) {
            swipeRefreshHelper.autoRefresh();
        }
    }
    private void getList(){
        // The anonymous TypeToken subclass keeps the generic argument, so the response can be
        // parsed as SuperListModel<EducationModel> instead of a raw list.
        Type type = new TypeToken<SuperListModel<EducationModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("type", type1);
        requestUtils.doGetList(NetworkUrlCenter.GETJD, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                swipeRefreshHelper.refreshComplete();
                superListModel=response;
                arrayList= superListModel.getData();
                swipeRefreshHelper.refreshComplete();
                // Load-more is re-enabled on every success and then marked as having no more data
                // when the server flags the last page.
                swipeRefreshHelper.setLoadMoreEnable(true);
                if (superListModel.isLastPage()) {
                    swipeRefreshHelper.setNoMoreData();
                }
                // A null or empty page shows the empty-data view; the adapter still receives the
                // list, so old rows are replaced even when the result is empty.
                if (arrayList == null || arrayList.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                }
                adapter.setList(arrayList);
            }
            @Override
            public void onFailure(String msg) {
                // On failure arrayList is left untouched, so the empty view reflects the previous
                // successful result, or shows when there never was one.
                swipeRefreshHelper.refreshComplete();
                swipeRefreshHelper.setLoadMoreEnable(true);
                if (arrayList == null || arrayList.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
