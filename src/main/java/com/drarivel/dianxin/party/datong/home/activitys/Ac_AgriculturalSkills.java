/*
 * Shows a grid of menu entries fetched from the NONGJICAIDAN endpoint, with a pull-to-refresh
 * spinner and a placeholder image for an empty result. initView binds the adapter, turns the
 * spinner on and calls onRefresh, which calls getMenu. The request callback stops the spinner,
 * replaces menuModels and passes the new list to the adapter. Tapping an entry opens a detail
 * screen or a list screen, depending on the entry's type, and passes the entry as the "menu"
 * extra.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.adapters.AgriculturalSkillsAdapter;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_AgriculturalSkills extends BaseActivity implements SwipeRefreshHelper.OnSwipeRefreshListener{

    private String title;

    @BindView(R.id.layRefresh)
    SwipeRefreshLayout layRefresh;

    @BindView(R.id.gv_menu)
    GridView gv_menu;
    /**
     * Null until the first successful response, and replaced rather than appended to on each
     * success; the click handler indexes into it, so grid positions match the list last given to
     * the adapter.
     */
    private ArrayList<MenuModel> menuModels;
    private AgriculturalSkillsAdapter agriculturalSkillsAdapter;
    private HttpRequestUtils requestUtils;

    @BindView(R.id.iv_null)
    ImageView iv_null;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_agricultural_skills;
    }

    @Override
    protected void initView() {
        requestUtils=new HttpRequestUtils(this);
        title=getIntent().getStringExtra("title");
        initTitle(title);
        // menuModels is still null at this point; the grid only gets rows later, through setList
        // in getMenu.
        agriculturalSkillsAdapter=new AgriculturalSkillsAdapter(this,menuModels);
        gv_menu.setAdapter(agriculturalSkillsAdapter);
        // Posting queues setRefreshing on the view's message queue, so it runs after initView
        // returns rather than during view setup.
        layRefresh.post(new Runnable() {
            @Override
            public void run() {
                layRefresh.setRefreshing(true);
            }
        });
        onRefresh();
        gv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the exact type "content" leads to Ac_AgriculturalDetail2; every other type
                // goes to Ac_AgriculturalList.
                if(menuModels.get(position).getType().equals("content")){
                    Intent intent=new Intent(mContext,Ac_AgriculturalDetail2.class);
                    intent.putExtra("menu",menuModels.get(position));
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(mContext,Ac_AgriculturalList.class);
                    intent.putExtra("menu",menuModels.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getMenu();
    }
    /**
     * Requests the whole menu with no parameters; the TypeToken tells the request helper to parse
     * the body as a SuperListModel of MenuModel.
     */
    public void getMenu(){
        Type type = new TypeToken<SuperListModel<MenuModel>>() {}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        requestUtils.doGetList(NetworkUrlCenter.NONGJICAIDAN, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                menuModels=response.getData();
                // Null and empty data are treated alike: both show iv_null, and both are still
                // passed on to setList.
                if(menuModels!=null&&menuModels.size()!=0){
                    iv_null.setVisibility(View.GONE);
                }else {
                    iv_null.setVisibility(View.VISIBLE);
                }
                agriculturalSkillsAdapter.setList(menuModels);
            }

            @Override
            public void onFailure(String error) {
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                // A failed refresh keeps the previous menuModels, so the placeholder appears only
                // if no earlier request returned entries.
                iv_null.setVisibility(menuModels != null && menuModels.size() != 0 ? View.GONE : View.VISIBLE);
            }
        },false);
    }
}
