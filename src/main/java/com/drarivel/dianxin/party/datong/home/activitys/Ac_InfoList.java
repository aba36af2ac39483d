/*
 * Shows a pull-to-refresh list of items for the parent id passed in the launching intent, with an
 * empty-state image and a detail screen opened on tap. initView reads the "parentid" and "title"
 * extras, builds the adapter and refresh listener, then starts the first load, which runs getList.
 * getList requests NetworkUrlCenter.PAGELIST with parent=id in a single unpaged call and replaces
 * the whole list on success. The governmentInfoListBeen field is shared by the request callbacks
 * and the row click handler, so a click always reads from the list last handed to the adapter.
 * When the parent id is "4", the extra guahao view is shown and opens a web detail screen.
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
import com.drarivel.dianxin.party.datong.home.adapters.GovernmentInfoAdapter;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 政务信息选择的列表界面
 *
 */
public class Ac_InfoList extends BaseActivity {
    /**
     * Pull-to-refresh container wrapped by refreshHelper; its pull gesture ends up calling
     * getList.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * 政务信息列表
     */
    @BindView(R.id.lv_info)
    ListView lv_info;
    /**
     * 空图片
     */
    @BindView(R.id.iv_null)
    ImageView iv_null;
    /**
     * Visible only when the parent id is "4"; initView hides it in every other case.
     */
    @BindView(R.id.guahao)
    View guahao;
    /**
     * 请求数据工具类
     */
    private HttpRequestUtils requestUtils;
    /**
     * 刷新帮助类
     */
    private SwipeRefreshHelper refreshHelper;
    /**
     * 政务信息对象类集合
     */
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen = null;
    /**
     * 政务信息的适配器
     */
    private GovernmentInfoAdapter governmentInfoAdapter;
    /**
     * id comes from the "parentid" extra and is sent as the "parent" request parameter; title
     * comes from the "title" extra and becomes the screen title.
     */
    private String id, title;
    private Intent intent;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_infolist;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        id = intent.getStringExtra("parentid");
        title = intent.getStringExtra("title");
        // equals is called directly on id, so the launching intent must carry a "parentid" extra.
        if (id.equals("4")) {
            guahao.setVisibility(View.VISIBLE);
            guahao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens Ac_ExpressQueryDetail with a fixed title and a fixed url passed as
                    // extras.
                    Intent intent = new Intent(mContext, Ac_ExpressQueryDetail.class);
                    intent.putExtra("title", "在线挂号");
                    intent.putExtra("url", "https://wy.guahao.com/fastorder/hospital");
                    startActivity(intent);
                }
            });
        } else {
            guahao.setVisibility(View.GONE);
        }
        initTitle(title);
        requestUtils = new HttpRequestUtils(mContext);
        refreshHelper = new SwipeRefreshHelper(srl_refresh);
        //设置适配器
        governmentInfoAdapter = new GovernmentInfoAdapter(mContext, governmentInfoListBeen);
        // The adapter starts with the field's initial null value; rows arrive later through
        // setDataList in getList.
        lv_info.setAdapter(governmentInfoAdapter);
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext, Ac_GovernmentDetail.class);
                // position indexes governmentInfoListBeen, which is the same list object last
                // passed to setDataList, so the tapped row and the item sent as "detail" line up.
                intent.putExtra("detail", governmentInfoListBeen.get(position));
                startActivity(intent);
            }
        });
        //下拉刷新方法
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Starts the first load; it comes last so the refresh listener is already registered.
        refreshHelper.autoRefresh();
    }

    public void getList() {
        // The anonymous TypeToken subclass keeps the generic type
        // SuperListModel<GovernmentInfoListBean> at runtime so the response can be parsed into the
        // right element type.
        Type type = new TypeToken<SuperListModel<GovernmentInfoListBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("parent", id);
        requestUtils.doGetList(NetworkUrlCenter.PAGELIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                refreshHelper.refreshComplete();
                // A null data payload becomes an empty list, so after any success the field, the
                // adapter and the click handler hold a non-null list.
                if (response.getData() == null) {
                    governmentInfoListBeen = new ArrayList<>();
                } else {
                    governmentInfoListBeen = response.getData();
                }
                if (governmentInfoListBeen == null || governmentInfoListBeen.size() == 0) {
                    // An empty result shows the empty image in place of rows.
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                governmentInfoAdapter.setDataList(governmentInfoListBeen);
            }

            @Override
            public void onFailure(String error) {
                // On failure the previous list is kept, so the empty image shows only if nothing
                // was loaded before; for example, a failed first load leaves the field null and
                // shows iv_null.
                if (governmentInfoListBeen == null || governmentInfoListBeen.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    iv_null.setVisibility(View.GONE);
                }
                refreshHelper.refreshComplete();
            }
        }, false);
    }
}
