/*
 * Paged list of agricultural info items for one menu entry. A refresh resets the page to 0 and a
 * load-more increments it, then both call getInfoList, which GETs up to 20 items with the menu's
 * id and type plus fixed location values. Page 0 replaces the list; later pages are appended, and
 * a null or short page turns load-more off. A failed load-more steps the page back so the same
 * page is retried. Tapping a row opens Ac_AgriculturalDetail, and for menu id "5" an extra action
 * bar button leads to login or the ask screen.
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
import com.drarivel.dianxin.party.datong.home.adapters.AgriculturalAdapter;
import com.drarivel.dianxin.party.datong.home.models.AgriculturalModel;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_AgriculturalList extends BaseActivity {
    /**
     * Pages are numbered from 0; currentPage equal to this marks a full reload rather than an
     * append.
     */
    private static final int DEFAULTPAGE = 0;
    @BindView(R.id.list_data)
    ListView list_data;
    @BindView(R.id.layRefresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    private AgriculturalAdapter agriculturalAdapter;
    /**
     * Null until the first successful load, then replaced by each page 0 response and appended to
     * by later pages; the adapter is handed this list after every success.
     */
    private ArrayList<AgriculturalModel> agriculturalModels;

    private int currentPage;
    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper refreshHelper;
    private MenuModel menuModel;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_agricultural_list;
    }

    @Override
    protected void initView() {
        menuModel = (MenuModel) getIntent().getSerializableExtra("menu");
        initTitle(menuModel.getName());
        requestUtils = new HttpRequestUtils(this);
        refreshHelper = new SwipeRefreshHelper(layRefresh);
        agriculturalAdapter = new AgriculturalAdapter(mContext, agriculturalModels);
        list_data.setAdapter(agriculturalAdapter);
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = DEFAULTPAGE;
                getInfoList();
            }
        });
        refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request is sent; onFailure undoes it. Example: loading
                // page 3 fails, currentPage returns to 2, and the next load-more asks for 3 again.
                currentPage++;
                getInfoList();
            }
        });
        refreshHelper.autoRefresh();

        list_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,Ac_AgriculturalDetail.class);
                // Menu "5" rows take the title from getQuestion and the id from getID, while other
                // rows use getTitle and getId. Every row passes the menu id as modelId, which the
                // detail screen sends as moduleId and uses to choose its layout.
                if (menuModel.getID().equals("5")) {
                    intent.putExtra("title",agriculturalModels.get(position).getQuestion());
                    intent.putExtra("id",agriculturalModels.get(position).getID());
                    intent.putExtra("modelId",menuModel.getID());
                    intent.putExtra("date",agriculturalModels.get(position).getAddTime());
                    startActivity(intent);
                } else{
                    intent.putExtra("title",agriculturalModels.get(position).getTitle());
                    intent.putExtra("id",agriculturalModels.get(position).getId());
                    intent.putExtra("modelId",menuModel.getID());
                    intent.putExtra("date",agriculturalModels.get(position).getAddTime());
                    startActivity(intent);
                }
            }
        });

        if (menuModel.getID().equals("5")){
            // Only menu "5" gets this button. With no stored user it opens Ac_Login with
            // isOpenMain false; otherwise it opens Ac_On_Line_Answer with request code 1.
            actionBarView.setRightMenu("提问", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getUserInfo()==null){
                        Intent intent=new Intent(mContext,Ac_Login.class);
                        intent.putExtra("isOpenMain", false);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(Ac_AgriculturalList.this,Ac_On_Line_Answer.class);
                        startActivityForResult(intent,1);
                    }
                }
            });
        }
    }

    public void getInfoList() {
        Type type = new TypeToken<SuperListModel<AgriculturalModel>>(){}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        parmars.put("id",""+menuModel.getID());
        // The page number is sent as a string, e.g. "0" for a refresh and "1" for the first
        // load-more.
        parmars.put("page",""+currentPage);
        parmars.put("type",menuModel.getType());
        parmars.put("count","20");
        parmars.put("city","渭南市");
        parmars.put("county","富平县");
        parmars.put("town","村");
        requestUtils.doGetList(NetworkUrlCenter.NONGJIINFOLIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                refreshHelper.refreshComplete();
                // A reload replaces the list with whatever data came back, possibly null, and the
                // empty check below then shows the placeholder image.
                if (currentPage == DEFAULTPAGE) {
                    refreshHelper.refreshComplete();
                    agriculturalModels = response.getData();
                } else {
                    // For appended pages, fewer items than the count of 20 sent means the last
                    // page. Example: 20 items append and load-more stays on; 7 items append and no
                    // more data is flagged; null appends nothing and also ends load-more.
                    if (response.getData() == null) {
                        refreshHelper.setNoMoreData();
                    } else if (response.getData() != null && response.getData().size() < 20) {
                        refreshHelper.setNoMoreData();
                        agriculturalModels.addAll(response.getData());
                    } else {
                        agriculturalModels.addAll(response.getData());
                        refreshHelper.loadMoreComplete(true);
                    }
                }
                // Null or empty shows the placeholder image; any items hide it.
                if (agriculturalModels == null || agriculturalModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                agriculturalAdapter.setList(agriculturalModels);
            }

            @Override
            public void onFailure(String error) {

                // Only load-more pages are rolled back; a failed reload stays at page 0.
                if (currentPage != DEFAULTPAGE) {
                    currentPage--;
                }
                refreshHelper.refreshComplete();
                // Load-more is switched back on after a failure so the user can retry the page
                // that failed.
                refreshHelper.setLoadMoreEnable(true);
                if (agriculturalModels == null || agriculturalModels.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
