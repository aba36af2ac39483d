/*
 * Shows the directory of one teaching item in a ListView and keeps a highlighted row index that it
 * shares with other components through broadcasts. initView reads the EducationModel passed as the
 * detail argument, wires DirectoryAdapter and the refresh helper, starts a refresh and registers
 * for the thumbup broadcast. Each refresh runs getList, which posts the item's id to
 * PARTYTEACHINFO and replaces educationModel with the response. A row tap stores its index, marks
 * it in the adapter and broadcasts currentSubscriptUpdate with it. A thumbup broadcast takes its
 * index from the extra and reloads.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.adapters.DirectoryAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DirectoryFragment extends BaseFragment {
    @BindView(R.id.layRefresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.list_data)
    ListView lv_info;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper refreshHelper;
    private EducationModel educationModel;
    private DirectoryAdapter directoryAdapter;
    /**
     * Index of the highlighted row, starting at 0; it is written both by taps and by thumbup
     * broadcasts.
     */
    private int currentPosition = 0;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only thumbup is handled, matching the single action added to the filter in initView;
            // a missing position extra falls back to 0.
            switch (intent.getAction()) {
                case "thumbup":
                    currentPosition = intent.getIntExtra("position", 0);
                    // The new index is stored only in the field here, and the list is reloaded
                    // through getList.
                    refreshHelper.autoRefresh();
                    break;

            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.directory_fragment;
    }

    @Override
    protected void initView() {
        requestUtils = new HttpRequestUtils(mContext);
        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        // educationModel starts as the argument passed in, so lazyLoad sees it as non-null
        // whenever that argument was present.
        educationModel = (EducationModel) getArguments().getSerializable("detail");
        // The adapter starts with no data; rows arrive through setList after a successful request.
        directoryAdapter = new DirectoryAdapter(mContext, null);
        lv_info.setAdapter(directoryAdapter);
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                // The adapter gets the index so it can mark the tapped row, and the broadcast lets
                // other components follow the same index.
                directoryAdapter.setPos(position);
                Intent intent = new Intent();
                intent.setAction("currentSubscriptUpdate");
                intent.putExtra("position", position);
                mContext.sendBroadcast(intent);
            }
        });
        // Gives the fresh adapter the starting index, which is 0 unless the field was already set.
        directoryAdapter.setPos(currentPosition);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The listener is registered first, so this refresh reaches getList.
        refreshHelper.autoRefresh();
        IntentFilter filter = new IntentFilter();
        filter.addAction("thumbup");
        // Registered after refreshHelper exists because onReceive calls it; the matching
        // unregister is in onDestroy.
        mContext.registerReceiver(receiver, filter);
    }

    @Override
    protected void lazyLoad() {
        // Reloads only when no model is held.
        if (educationModel == null) {
            refreshHelper.autoRefresh();
        }
    }

    public void getList() {
        Type type = new TypeToken<SuperModel<EducationModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // The id is read from the original argument on every call, not from the refreshed
        // educationModel, so every request targets the same item.
        parmars.put("id", ((EducationModel) getArguments().getSerializable("detail")).getId());
        requestUtils.doPost(NetworkUrlCenter.PARTYTEACHINFO, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                // refreshComplete runs first on both paths, so the spinner stops even when the
                // result is empty.
                refreshHelper.refreshComplete();
                // The response replaces the held model, even with null; when the list is null or
                // empty, only iv_null is shown and setList is not called, so the adapter keeps its
                // earlier rows.
                educationModel = (EducationModel) response.getData();
                if (educationModel != null && educationModel.getTbPartyTeachDataList() != null && educationModel.getTbPartyTeachDataList().size() != 0) {
                    iv_null.setVisibility(View.GONE);
                    directoryAdapter.setList(educationModel.getTbPartyTeachDataList());
                } else {
                    iv_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                refreshHelper.refreshComplete();
                // On failure the model from the last success decides the placeholder: if rows are
                // still held it stays hidden, otherwise it is shown.
                if (educationModel != null && educationModel.getTbPartyTeachDataList() != null && educationModel.getTbPartyTeachDataList().size() != 0) {
                    iv_null.setVisibility(View.GONE);
                } else {
                    iv_null.setVisibility(View.VISIBLE);
                }
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in initView and runs before super.onDestroy.
        mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Public way for callers to force a reload through the same refresh path.
     */
    public void shuaxin() {
        refreshHelper.autoRefresh();
    }
}
