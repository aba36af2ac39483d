/*
 * Shows a pull-to-refresh, paged list of education history records, 20 per page, and opens a
 * detail screen for a tapped item. Refreshing clears the list and the page state, then reloads
 * page 1 ("up"). Loading more requests the page after the last one received ("down") and appends
 * it. getInfoList's callback uses the saved superListModel and educationModels to work out the
 * next page, drop replies that arrive after a refresh, stop paging, and show an empty-state image.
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
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.OnLoadMoreListener;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.adapters.EducationHistoryListAdapter;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_StudyingHistory extends BaseActivity {

    @BindView(R.id.layRefresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.list_data)
    ListView lv_info;
    @BindView(R.id.iv_null)
    ImageView iv_null;

    private String title;

    private HttpRequestUtils requestUtils;
    /**
     * The last page reply received; null means nothing is loaded yet, so the next request asks for
     * page 1.
     */
    private SuperListModel superListModel;
    /**
     * The records shown in the list; null until the first reply, and set back to null when a
     * refresh starts.
     */
    private ArrayList<EducationModel> educationModels = null;
    private EducationHistoryListAdapter educationListAdapter;
    private SwipeRefreshHelper refreshHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_studying_history;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        initTitle(title);

        requestUtils = new HttpRequestUtils(this);

        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        educationListAdapter = new EducationHistoryListAdapter(mContext, educationModels);
        lv_info.setAdapter(educationListAdapter);

        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, Ac_NewHistoryEducationDetail.class);
                // Passes the clicked row's record to the detail screen as a Serializable extra, so
                // the record type must be serialisable.
                intent.putExtra("detail", (Serializable) adapterView.getItemAtPosition(i));
                startActivity(intent);
            }
        });

        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing both fields makes getInfoList request page 1 and lets the callback
                // recognise load-more replies that belong to the old list.
                educationModels = null;
                superListModel = null;
                getInfoList("up");
            }
        });

        refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getInfoList("down");
            }
        });

        // Runs only after both listeners are registered.
        refreshHelper.autoRefresh();
    }

    public void getInfoList(final String loadType) {
        Type type = new TypeToken<SuperListModel<EducationModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("pageSize", "20");
        if (superListModel == null) {
            parmars.put("pageNo", "1");
        }
        if (loadType.equals("down")) {
            // Continues from the page number in the last reply: after page 3 it asks for page 4.
            parmars.put("pageNo", "" + (superListModel.getPageNo() + 1));
        }

        requestUtils.doGetList(NetworkUrlCenter.HISTORY, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // A load-more reply that arrives after a refresh cleared the list is ignored, so
                // old rows are not added to the new list.
                if (loadType.equals("down") && educationModels == null) {
                    return;//列表已被下拉刷新清空，这一页属于旧列表
                }
                refreshHelper.refreshComplete();
                superListModel = response;
                if (loadType.equals("down")) {
                    educationModels.addAll(superListModel.getData());
                    refreshHelper.loadMoreComplete(true);
                } else {
                    educationModels = superListModel.getData();
                    refreshHelper.refreshComplete();
                    refreshHelper.setLoadMoreEnable(true);
                }
                // Paging stops when the server marks the last page or returns a short page, for
                // example 13 rows when 20 were asked for.
                if (superListModel.isLastPage() || superListModel.getData().size() < 20) {
                    refreshHelper.setNoMoreData();
                }
                if (educationModels == null || educationModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                educationListAdapter.setList(educationModels);
            }

            @Override
            public void onFailure(String error) {
                refreshHelper.refreshComplete();
                // Load-more is allowed again only if some page has already been received to
                // continue from.
                refreshHelper.setLoadMoreEnable(superListModel != null);
                if (educationModels == null || educationModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
            }
        }, false);
    }

}
