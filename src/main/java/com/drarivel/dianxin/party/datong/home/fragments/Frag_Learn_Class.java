/*
 * Lists one kind of learning class, chosen by the type argument, and opens Ac_NewEducationDetail
 * for the row that was tapped. initView registers a receiver for the shuaxin broadcast, wires
 * LearnClassAdapter and the refresh helper, starts a refresh and sets the click handler. Every
 * refresh, whether it comes from a swipe, the broadcast or lazyLoad, runs getList, which requests
 * LEARNCLASS and replaces arrayList with the returned data. The receiver is unregistered in
 * onDestroy.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.drarivel.dianxin.party.datong.home.adapters.LearnClassAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 各种学习班
 */
public class Frag_Learn_Class extends BaseFragment {
    @BindView(R.id.lv_jd)
    ListView lv_jd;
    @BindView(R.id.nulldata)
    View nulldata;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * The last response is kept whole so that its isLastPage flag can be read.
     */
    private SuperListModel superListModel;
    private String type1;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper swipeRefreshHelper;
    private LearnClassAdapter adapter;
    /**
     * Null until a response sets it, and set back to null by a response whose data is null;
     * lazyLoad reloads while it is null.
     */
    private ArrayList<EducationModel> arrayList;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only shuaxin leads to a reload; any other action goes to default and is ignored.
            switch (intent.getAction()) {
                case "shuaxin":
                    swipeRefreshHelper.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.frag_record;
    }

    @Override
    protected void initView() {
        type1 = getArguments().getString("type");
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxin");
        // Registered at the start of initView and paired with unregisterReceiver in onDestroy.
        mContext.registerReceiver(receiver, filter);
        requestUtils = new HttpRequestUtils(mContext);
        swipeRefreshHelper = new SwipeRefreshHelper(srl_refresh);
        // arrayList is still null here, so the adapter starts empty until setList is called.
        adapter = new LearnClassAdapter(mContext, arrayList);
        lv_jd.setAdapter(adapter);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        swipeRefreshHelper.autoRefresh();
        lv_jd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // There is no header in this list, so i indexes arrayList directly; an empty or
                // missing list ignores the tap.
                if (arrayList == null || arrayList.size() == 0)
                    return;
                Intent intent = new Intent(mContext, Ac_NewEducationDetail.class);
                intent.putExtra("detail", (Serializable) arrayList.get(i));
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

    private void getList() {
        Type type = new TypeToken<SuperListModel<EducationModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // Concatenation turns a missing type argument into the text null rather than a Java null
        // value.
        parmars.put("type", type1 + "");
        requestUtils.doGetList(NetworkUrlCenter.LEARNCLASS, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                swipeRefreshHelper.refreshComplete();
                superListModel = response;
                // Each success replaces arrayList with this response's data; nothing is added to
                // earlier results.
                arrayList = superListModel.getData();
                swipeRefreshHelper.refreshComplete();                      //通知刷新完成
                swipeRefreshHelper.setLoadMoreEnable(true);//设置是否可以上拉加载
                // setNoMoreData is called only for a last page; otherwise the helper keeps the
                // load-more state enabled just above.
                if (superListModel.isLastPage()) {
                    swipeRefreshHelper.setNoMoreData();            //通知没有更多数据了
                }
                if (arrayList == null || arrayList.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                }
                // The adapter holds the same list the click handler reads, so row positions and
                // list indexes match.
                adapter.setList(arrayList);
            }

            @Override
            public void onFailure(String error) {
                // Failure keeps the previous arrayList, and the placeholder reflects whatever is
                // still held.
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

    @Override
    public void onDestroy() {
        // Unregisters after super.onDestroy, pairing with registerReceiver in initView.
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }
}
