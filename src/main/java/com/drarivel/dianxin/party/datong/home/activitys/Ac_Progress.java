/*
 * Shows three Frag_Record pages in a ViewPager, each given a different "type" argument, under a
 * title taken from the launching intent. Three TextView tabs mirror the pager: choose(i) colours
 * tab i with the accent colour and the rest black. A tab click jumps the pager to its page, and a
 * swipe updates the tab through the page-change listener, so both paths end in choose() with the
 * same index.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.FragmentAdapter;
import com.drarivel.dianxin.party.datong.home.fragments.Frag_Record;

import java.util.ArrayList;

/**
 * 申报 进度
 */
public class Ac_Progress extends BaseActivity {

    /**
     * These views are filled in by ButterKnife from the layout, so they are usable only after
     * binding, which initView() relies on.
     */
    @BindView(R.id.tv_production)
    TextView tv_production;
    @BindView(R.id.tv_life)
    TextView tv_life;
    @BindView(R.id.tv_pointed)
    TextView tv_pointed;
    @BindView(R.id.contentPanel)
    ViewPager contentPanel;
    private FragmentAdapter fragmentAdapter;
    private FragmentManager manager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String title;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_conditions;
    }

    @Override
    protected void initView() {

        // Concatenating with "" hands initTitle a String even when the "title" extra is absent.
        title = getIntent().getStringExtra("title");
        initTitle("" + title);

        initViewPager();
    }

    private void initViewPager() {

        manager = getSupportFragmentManager();                                       //创建Fragment管理器

        // The three pages differ only in their "type" argument: page index 0, 1, 2 carries type
        // "1", "2", "3", matching the tab order.
        Frag_Record frag_conditions = new Frag_Record();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        frag_conditions.setArguments(bundle1);
        fragments.add(frag_conditions);

        Frag_Record frag_conditions1 = new Frag_Record();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        frag_conditions1.setArguments(bundle2);
        fragments.add(frag_conditions1);

        Frag_Record frag_conditions2 = new Frag_Record();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        frag_conditions2.setArguments(bundle3);
        fragments.add(frag_conditions2);

        fragmentAdapter = new FragmentAdapter(manager, fragments);                   //创建适配器

        contentPanel.setAdapter(fragmentAdapter);                                    //应用给contentPanel
        // With a limit of 3 and three pages, no page is ever destroyed while swiping between them.
        contentPanel.setOffscreenPageLimit(fragments.size());                       //保留所有页面不被销毁
        contentPanel.setCurrentItem(0);                                                 //设置当前页
        // The listener is added after this, so the first tab is highlighted by hand; otherwise all
        // three would keep their layout colour.
        choose(0);

        contentPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Indices outside 0 to 2 match no case and leave the tabs unchanged.
                switch (i) {
                    case 0:
                        choose(0);
                        break;
                    case 1:
                        choose(1);
                        break;
                    case 2:
                        choose(2);
                        break;
                }

            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Resets all three tabs to black before colouring one, so exactly one is highlighted; for
     * example choose(1) leaves tv_life in colorAccent and the other two black.
     */
    private void choose(int i) {

        tv_production.setTextColor(getResources().getColor(R.color.black));
        tv_life.setTextColor(getResources().getColor(R.color.black));
        tv_pointed.setTextColor(getResources().getColor(R.color.black));
        switch (i) {
            case 0:
                tv_production.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 1:
                tv_life.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                tv_pointed.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    /**
     * Passing false jumps without animation; when the page actually changes the listener also
     * calls choose() with the same index, which gives the same colours.
     */
    @OnClick({R.id.tv_production, R.id.tv_life, R.id.tv_pointed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_production:
                contentPanel.setCurrentItem(0, false);
                choose(0);
                break;
            case R.id.tv_life:
                contentPanel.setCurrentItem(1, false);
                choose(1);
                break;
            case R.id.tv_pointed:
                contentPanel.setCurrentItem(2, false);
                choose(2);
                break;
        }
    }
}
