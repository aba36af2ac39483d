/*
 * Shows two pages of the same course-list fragment in a ViewPager, with two text tabs above them.
 * Page 0 gets the argument type "2" and is tied to tv_bx; page 1 gets type "1" and is tied to
 * tv_xx. choose() highlights the matching tab and is called from three places: once at start-up,
 * from the page-change listener when the user swipes, and from onClick when a tab is tapped. The
 * screen title comes from the intent extra "title".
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
import com.drarivel.dianxin.party.datong.home.fragments.Frag_Learn_Class;

import java.util.ArrayList;

public class Ac_Learn_Class extends BaseActivity {
    private FragmentManager manager;
    private Frag_Learn_Class frag_learn_class;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String title;
    @BindView(R.id.contentPanel)
    ViewPager contentPanel;
    @BindView(R.id.tv_bx)
    TextView tv_bx;
    @BindView(R.id.tv_xx)
    TextView tv_xx;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_learn_class;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // Appending "" makes sure a String is passed; if the extra is absent, the text becomes
        // "null".
        initTitle(title + "");
        initViewPager();
    }

    private void initViewPager() {
        manager = getSupportFragmentManager();
        // Page order matters: index 0 (type "2") and index 1 (type "1") must match the positions
        // that choose() and onClick() use.
        frag_learn_class = new Frag_Learn_Class();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        frag_learn_class.setArguments(bundle);
        fragments.add(frag_learn_class);
        frag_learn_class = new Frag_Learn_Class();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        frag_learn_class.setArguments(bundle2);
        fragments.add(frag_learn_class);
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        contentPanel.setAdapter(fragmentAdapter);
        // 设置viewpager保留界面不重新加载的页面数量
        contentPanel.setOffscreenPageLimit(fragments.size());
        contentPanel.setCurrentItem(0);
        // The listener is attached only after setCurrentItem(0), so no page-selected event fires
        // here and the first tab must be highlighted by hand.
        choose(0);
        contentPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        choose(0);
                        break;
                    case 1:
                        choose(1);
                        break;
                }
            }
        });

    }

    /**
     * Resets both tabs to black, then colours one. Any pos other than 0 or 1 leaves both tabs
     * black.
     */
    private void choose(int pos) {
        // 初始化颜色
        tv_bx.setTextColor(getResources().getColor(R.color.black));
        tv_xx.setTextColor(getResources().getColor(R.color.black));
        // 高亮选中项
        switch (pos) {
            case 0:
                tv_bx.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 1:
                tv_xx.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    @OnClick({R.id.tv_bx, R.id.tv_xx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bx:
                // 必修课程
                contentPanel.setCurrentItem(0, false);
                choose(0);
                break;
            case R.id.tv_xx:
                // 选修课程
                contentPanel.setCurrentItem(1, false);
                choose(1);
                break;
        }
    }

}
