/*
 * Shows the user's past activities in a pull-to-refresh list loaded by a GET request. initView
 * wires up the adapter, a refresh listener that calls getList, and item clicks. getList puts the
 * returned list into the field and the adapter and switches between the list and an empty image. A
 * tapped row opens Ac_ActivityPartyForIdDetail with the model at that position.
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
import com.drarivel.dianxin.party.datong.home.adapters.MyHistoricalEventsAdapter;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述： 我的历史活动
 */

public class Ac_MyHistoricalEvents extends BaseActivity {

    @BindView(R.id.layRefresh) SwipeRefreshLayout srl_refresh;
    @BindView(R.id.list_data) ListView lv_info;
    @BindView(R.id.iv_null) ImageView iv_null;
    private HttpRequestUtils requestUtils;
    private MyHistoricalEventsAdapter myHistoricalEventsAdapter;
    /**
     * Null until the first successful load. The click handler reads positions from this list, so
     * it must stay the same list the adapter was given.
     */
    private ArrayList<MyHistoricalEventsModel> myHistoricalEventsModels;
    private SwipeRefreshHelper refreshHelper;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_myhistorical_events;
    }

    @Override
    protected void initView() {
        initTitle("历史活动");
        requestUtils = new HttpRequestUtils(this);

        // The adapter starts with a null list; getList later hands it the loaded list through
        // setList.
        myHistoricalEventsAdapter=new MyHistoricalEventsAdapter(mContext,myHistoricalEventsModels);
        lv_info.setAdapter(myHistoricalEventsAdapter);

        refreshHelper=new SwipeRefreshHelper(srl_refresh);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Runs after the listener is registered, which routes any refresh it starts to getList.
        refreshHelper.autoRefresh();


        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(mContext, Ac_ActivityPartyForIdDetail.class);
                // The model travels in the intent under "detail", so its class must be
                // Serializable or Parcelable for this putExtra overload to compile; "isNext" is
                // passed as true.
                intent.putExtra("detail",myHistoricalEventsModels.get(position));
                intent.putExtra("isNext",true);
                startActivity(intent);
            }
        });
    }


    public void getList() {
        Type type = new TypeToken<SuperListModel<MyHistoricalEventsModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doGetList(NetworkUrlCenter.MYHISTORICALEVENTS, type, parmars, new RequestListCallBack() {

            @Override
            public void onSuccess(SuperListModel response) {
                // The spinner is stopped first on both outcomes, including an empty result.
                refreshHelper.refreshComplete();
                // A null payload becomes an empty list, so the adapter and the click handler never
                // receive null.
                if (response.getData() == null) {
                    myHistoricalEventsModels=new ArrayList<>();
                } else {
                    myHistoricalEventsModels = response.getData();
                }

                // An empty result hides the whole refresh layout and shows only the placeholder
                // image; a non-empty one reverses that.
                if (myHistoricalEventsModels==null||myHistoricalEventsModels.size()==0) {
                    iv_null.setVisibility(View.VISIBLE);
                    srl_refresh.setVisibility(View.GONE);
                }else{
                    iv_null.setVisibility(View.GONE);
                    srl_refresh.setVisibility(View.VISIBLE);
                }
                myHistoricalEventsAdapter.setList(myHistoricalEventsModels);

            }

            @Override
            public void onFailure(String error) {
                // On failure only the spinner stops; the previous list and view visibility stay as
                // they were.
                refreshHelper.refreshComplete();

            }
        }, false);
    }

}
