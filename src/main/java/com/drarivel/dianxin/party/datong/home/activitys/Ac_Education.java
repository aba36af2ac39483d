/*
 * Builds a tabbed screen: a horizontal menu of child entries under the intent's parentid, fetched
 * from PARTYTEACH, sits above a ViewPager with one EducationFragment per entry. initView sets up
 * the menu and an empty pager, then calls getMenu. On success the menu adapter receives the
 * entries and initPage creates the fragments. Menu clicks and page swipes translate through
 * pageMenus in both directions, because one menu id gets no page.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.FragmentAdapter;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.home.adapters.GovernmentMenuAdapter;
import com.drarivel.dianxin.party.datong.home.fragments.EducationFragment;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_Education extends BaseActivity {
    private String title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Intent intent;
    private HttpRequestUtils requestUtils;

    private FragmentAdapter fragmentAdapter;
    private FragmentManager manager;
    private EducationFragment educationFragment;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Replaced by the response list in getMenu; initPage reads it to build the pages.
     */
    private ArrayList<MenuBean>menuBeen=new ArrayList<>();
    //每一页对应的菜单位置（外链菜单没有页）
    private ArrayList<Integer>pageMenus=new ArrayList<>();
    /**
     * Sent as the "parent" parameter of the menu request, so the menu lists the children of this
     * id.
     */
    private String parentid;
    private GovernmentMenuAdapter governmentMenuAdapter;

    @BindView(R.id.rv_typemenu)
    RecyclerView rv_typemenu;
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_government;
    }

    @Override
    protected void initView() {
        intent=getIntent();
        requestUtils=new HttpRequestUtils(this);
        parentid=intent.getStringExtra("parentid");
        title=intent.getStringExtra("title");
        initTitle(title);
        linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typemenu.setLayoutManager(linearLayoutManager);
        governmentMenuAdapter=new GovernmentMenuAdapter(mContext,menuBeen,new CustomOnMenuClick() {
            @Override
            public void click(View v, int position) {
                // Converts a menu position to its page index. For example, with pageMenus [0, 2] a
                // click on menu position 2 gives page 1, and a menu position with no page gives
                // -1.
                viewpager.setCurrentItem(pageMenus.indexOf(position));
            }
        });
        rv_typemenu.setAdapter(governmentMenuAdapter);
        // The pager is set up before getMenu, so its adapter already exists, holding the
        // still-empty fragments list, when initPage fills it.
        initViewPager();
        getMenu();
    }
    private void initViewPager(){
        manager = getSupportFragmentManager();
        fragmentAdapter =new FragmentAdapter(manager,fragments);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse mapping: with pageMenus [0, 2], selecting page 1 highlights menu
                // entry 2 and scrolls the menu to position 2.
                governmentMenuAdapter.select(pageMenus.get(position));
                linearLayoutManager.scrollToPosition(pageMenus.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public void getMenu(){
        Type type = new TypeToken<SuperListModel<MenuBean>>() {}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        parmars.put("parent",parentid);
        requestUtils.doGetList(NetworkUrlCenter.PARTYTEACH, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {

                // A null data list becomes an empty one, so setDatas and initPage still get a list
                // and simply no pages are made.
                if(response.getData()==null){
                    menuBeen=new ArrayList<MenuBean>();
                }else {
                    menuBeen=response.getData();
                }

                governmentMenuAdapter.setDatas(menuBeen);
                initPage();
            }

            // A failed request leaves both the menu and the pager empty.
            @Override
            public void onFailure(String error) {

            }
        },true);
    }
    public void initPage(){
        for (int i=0;i<menuBeen.size();i++) {
            // The entry with this fixed id gets no fragment and no pageMenus slot, which is why
            // page indexes and menu positions can differ. For menus [A, X, B] with X skipped,
            // fragments hold A and B and pageMenus becomes [0, 2].
            if (!menuBeen.get(i).getId().equals("3fb3aa0bd5be40328a307af8674148b0")) {
                Bundle bundle = new Bundle();
                educationFragment = new EducationFragment();
                bundle.putString("parentid", menuBeen.get(i).getId());
                educationFragment.setArguments(bundle);
                // True only for the first page created, so the menu entry behind page 0 is
                // highlighted even when entry 0 was skipped.
                if (fragments.isEmpty()) {
                    governmentMenuAdapter.select(i);
                }
                fragments.add(educationFragment);
                pageMenus.add(i);
            }
        }
        // Hands the filled list to the pager adapter once every page has been built.
        fragmentAdapter.setmFragments(fragments);

    }
}
