/*
 * Shows a grid of child menu entries for the menu item passed in the "bean" extra, with an
 * optional header row above the grid. initView reads that item, starts the first load and attaches
 * an EducationAdapter that starts empty. getXxjy requests the children by the item's id; on
 * success the list is split between the header and the grid, and on either outcome the spinner
 * stops. Pull-to-refresh repeats the same request, and tapping the header opens the task screen.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;
import com.drarivel.dianxin.party.datong.home.adapters.EducationAdapter;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;
import com.drarivel.dianxin.party.datong.home.models.HomeGvBean;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Task;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_Xxjy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.gv_xxjy)
    GridView gv_xxjy;
    @BindView(R.id.layRefresh)
    SwipeRefresh layRefresh;
    /**
     * Menu item this screen was opened for; its name becomes the page title and its id keys every
     * child-list request.
     */
    private HomeGvBean menuData;
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen;
    /**
     * Holds the latest successful response and is replaced on each refresh.
     */
    private SuperListModel superListModel;
    private HttpRequestUtils requestUtils;
    private EducationAdapter adapter;
    @BindView(R.id.tv_wdrw)
    TextView tv_wdrw;
    @BindView(R.id.iv_xxjy)
    ImageView iv_xxjy;
    @BindView(R.id.ll_renwu)
    View ll_renwu;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_xxjy;
    }

    @Override
    protected void initView() {
        // The caller must put a HomeGvBean under "bean", because the title and every request read
        // its name and id.
        menuData = (HomeGvBean) getIntent().getSerializableExtra("bean");
        requestUtils = new HttpRequestUtils(this);
        initTitle(menuData.getName());
        // Posting defers setRefreshing until the view is attached, so the spinner also shows for
        // this first load and not only when the user pulls.
        layRefresh.post(new Runnable() {
            @Override
            public void run() {
                layRefresh.setRefreshing(true);
            }
        });
        layRefresh.setOnRefreshListener(this);
        // Calling onRefresh directly starts the first load, because the listener fires only on a
        // user swipe.
        onRefresh();
        adapter = new EducationAdapter(this,null);
        gv_xxjy.setAdapter(adapter);
    }

    private void getXxjy() {
        // The anonymous TypeToken subclass keeps the generic type, so the list comes back with
        // MenuBean entries.
        Type type = new TypeToken<SuperListModel<MenuBean>>() {
        }.getType();
        // The only query parameter is the id of the opened menu item.
        HashMap<String, String> parmars = new HashMap<>();parmars.put("id",menuData.getId());
        requestUtils.doGetList(NetworkUrlCenter.GETTWOLIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // The spinner is stopped through post, the same way it was started.
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                superListModel = response;
                ArrayList<MenuBean> data = superListModel.getData();
                // An odd-sized list shows its first entry as the header item
                if(data.size() % 2 == 1){
                    ll_renwu.setVisibility(View.VISIBLE);
                    tv_wdrw.setText(data.get(0).getName() + "");
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(data.get(0).getImage()),iv_xxjy,AppApplication.getOptions());
                    // Example: with 5 entries, entry 0 fills the header and is removed from the
                    // response's own list, so the grid gets 4. With 4 entries, or with 0, the
                    // header hides and the grid gets all of them.
                    data.remove(0);
                }else{
                    ll_renwu.setVisibility(View.GONE);
                }
                adapter.setList(data);
            }

            @Override
            public void onFailure(String error) {
                // A failure only ends the spinner, so the grid keeps whatever it showed before.
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
            }
        }, false);
    }


    @Override
    public void onRefresh() {
        getXxjy();
    }

    /**
     * The header row always opens the task list, whatever entry it displays.
     */
    @OnClick({R.id.ll_renwu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_renwu:
                Intent task = new Intent(mContext, Ac_Task.class);
                startActivity(task);
                break;

        }

    }
}
