/*
 * Shows a grid of child menu entries for the menu item passed in the "bean" extra, with an
 * optional header entry, and sends each tap to the screen that entry stands for. initView reads
 * the item and starts the first load. getZbsh requests the children by the item's id. On success
 * it keeps the full list for the header click and gives a trimmed copy to the LiveAdapter grid.
 * openMenu is static and takes any Context; it picks the target activity by matching the entry's
 * id against fixed ids and falls back to the government screen for any other id.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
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
import com.drarivel.dianxin.party.datong.home.adapters.LiveAdapter;
import com.drarivel.dianxin.party.datong.home.models.HomeGvBean;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_Party_Zz_List;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_Zbsh extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.gv_zbsh)
    GridView gv_zbsh;
    @BindView(R.id.layRefresh)
    SwipeRefresh layRefresh;
    /**
     * Menu item this screen was opened for; its name becomes the title and its id keys every
     * child-list request.
     */
    private HomeGvBean menuData;
    /**
     * Holds the latest successful response and is replaced on each refresh.
     */
    private SuperListModel superListModel;
    private HttpRequestUtils requestUtils;
    private LiveAdapter adapter;
    @BindView(R.id.iv_zbsh)
    ImageView iv_zbsh;
    @BindView(R.id.tv_zbsh)
    TextView tv_zbsh;
    @BindView(R.id.ll_view)
    View ll_view;
    /**
     * Full child list from the last successful load, with the header entry included. onClick reads
     * its first element.
     */
    private ArrayList<MenuBean> menuDataList;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_zbsh;
    }

    @Override
    protected void initView() {
        // The caller must put a HomeGvBean under "bean", because the title and the request both
        // read from it.
        menuData = (HomeGvBean) getIntent().getSerializableExtra("bean");
        requestUtils = new HttpRequestUtils(this);
        initTitle(menuData.getName());
        // Posting defers setRefreshing until the view is attached, so the spinner shows for the
        // first load as well as for user pulls.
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
        adapter = new LiveAdapter(this,null);
        gv_zbsh.setAdapter(adapter);
        gv_zbsh.setFocusable(false);
    }

    private void getZbsh() {
        Type type = new TypeToken<SuperListModel<MenuBean>>() {
        }.getType();
        // The only query parameter is the id of the opened menu item.
        HashMap<String, String> parmars = new HashMap<>();parmars.put("id",menuData.getId());
        requestUtils.doGetList(NetworkUrlCenter.GETTWOLIST, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                superListModel = response;
                menuDataList = superListModel.getData();
                // Copying into temp lets the header entry be dropped for the grid while
                // menuDataList still holds it at index 0 for onClick.
                ArrayList<MenuBean> temp = new ArrayList<>();
                temp.addAll(menuDataList);
                // An odd-sized list shows its first entry as the header item
                if(temp.size() % 2 == 1){
                    ll_view.setVisibility(View.VISIBLE);
                    tv_zbsh.setText(temp.get(0).getName() + "");
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(temp.get(0).getImage()),iv_zbsh,AppApplication.getOptions());
                    // Example: with 3 entries, the header shows entry 0, the grid gets 2 and
                    // menuDataList keeps all 3. With 2 entries, or with 0, the header hides and
                    // the grid gets every entry.
                    temp.remove(0);
                }else{
                    ll_view.setVisibility(View.GONE);
                }
                adapter.setList(temp);
            }

            @Override
            public void onFailure(String error) {
                // A failure only ends the spinner, and menuDataList and the grid keep their
                // earlier contents.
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
        getZbsh();
    }

    @OnClick(R.id.ll_view)
    public void onClick(View view) {
        // Index 0 of the full list is the entry the header shows after a load with an odd count.
        openMenu(mContext, menuDataList.get(0));
    }

    /**
     * 按菜单id打开对应页面(头部和LiveAdapter共用)
     */
    public static void openMenu(final Context mContext, final MenuBean menu) {
        // Most branches share this Intent; the permission branch builds its own inside the
        // callback.
        Intent intent;
                // A switch on a String compares with equals, and a null id throws
                // NullPointerException here.
                switch (menu.getId()){
                    case "ecd4c0299788427096085fa4b5ed4661":
                        intent = new Intent(mContext, Ac_ActivityPartyList.class);
                        mContext.startActivity(intent);
                        break;
                    case "ba310e9bd082408ea8128b0ea4812d33":
                        intent = new Intent(mContext, Ac_Party_Zz_List.class);
                        mContext.startActivity(intent);
                        break;
                    case "28ad2cd761e848ac8dee3012bea28250":
                        intent = new Intent(mContext, Ac_InfoList.class);
                        // Each Ac_InfoList branch passes the matched id itself as "parentid" and
                        // the entry's name as "title".
                        intent.putExtra("parentid","28ad2cd761e848ac8dee3012bea28250");
                        intent.putExtra("title",menu.getName());
                        mContext.startActivity(intent);
                        break;
                    case "9003b5d1a4d840cc8d0f4b35f2dc4cd3":
                        //党费缴纳
                        intent = new Intent(mContext, Ac_Df_Pay.class);
                        mContext.startActivity(intent);
                        break;
                    case "a378a18cab8d4555be2ef08ee622e7f2":
                        //数据采集上传
                        AcpOptions acpOptions = new AcpOptions.Builder()
                                .setPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .build();
                        // The upload screen starts only from onGranted. onDenied is empty, so a
                        // refusal leaves the user on the current screen with no message.
                        Acp.getInstance(mContext).request(acpOptions, new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mContext, Ac_DataUpload.class);
                                // menu is final, so the callback can still read its name after
                                // openMenu has returned.
                                intent.putExtra("title", menu.getName());
                                mContext.startActivity(intent);
                            }
                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                        break;
                    case "49bc2415463d45b7993b557a33c771bc":
                        //数据分析
                        intent = new Intent(mContext, Ac_Data_Analysis.class);
                        mContext.startActivity(intent);
                        break;
                    case "3257a4f6a75d40cf968bb3304371b535":
                        intent = new Intent(mContext, Ac_MyHistoricalEvents.class);
                        mContext.startActivity(intent);
                        break;
                    case "eb40f187c48b4414a01794a22a1c8f7b":
                        intent = new Intent(mContext, Ac_InfoList.class);
                        intent.putExtra("parentid","eb40f187c48b4414a01794a22a1c8f7b");
                        intent.putExtra("title", menu.getName());
                        mContext.startActivity(intent);
                        break;
                    case "579ce5db360a4a2f8e6fccbd0912d3dc":
                        intent = new Intent(mContext, Ac_InfoList.class);
                        intent.putExtra("parentid","579ce5db360a4a2f8e6fccbd0912d3dc");
                        intent.putExtra("title", menu.getName());
                        mContext.startActivity(intent);
                        break;
                    // This case does exactly what default does, so this id behaves the same as any
                    // id that is not listed.
                    case "4dce9f773d7e444e8460ea7269e16ed2":
                        intent = new Intent(mContext, Ac_Government.class);
                        intent.putExtra("parentid",menu.getId());
                        intent.putExtra("title", menu.getName());
                        mContext.startActivity(intent);
                        break;
                        // Any id that is not listed opens Ac_Government with the entry's own id as
                        // "parentid" and its name as "title". A new menu id therefore needs its
                        // own case only when it must go to a different screen.
                        default:
                        intent = new Intent(mContext, Ac_Government.class);
                        intent.putExtra("parentid",menu.getId());
                        intent.putExtra("title", menu.getName());
                        mContext.startActivity(intent);
                        break;
                }
    }
}
