/*
 * Shows photos full screen in a swipeable pager, one PhotoFragment per image URL, with a counter
 * such as "2／5" for the current page. The URLs come from the launching intent: the photo list of a
 * serialized CircleBean under "data" when present, otherwise the "urlList" string list. initView
 * builds the fragments first, then initViewPager attaches them and opens the pager at the
 * requested index. The page listener keeps the counter current, using the same URL source that
 * initView chose.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.fragments.PhotoFragment;
import com.drarivel.dianxin.party.datong.circle.models.CircleBean;
import com.drarivel.dianxin.party.datong.commom.adapter.FragmentAdapter;

import java.util.ArrayList;

public class Ac_Photos extends BaseActivity {

  @BindView(R.id.content)
  ViewPager content;
  @BindView(R.id.page)
  TextView page;
  private FragmentManager manager;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private FragmentAdapter fragmentAdapter;
  /**
   * Zero-based position of the first photo to show, read from the "index" extra.
   */
  private int index;
  private Intent intent;
  private CircleBean circleBean;
  private ArrayList<String> urlList;

  @Override
  protected int getContentViewId() {
    return R.layout.ac_photos;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The fullscreen window flags are set before super.onCreate runs the base setup.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    intent = getIntent();
    // A missing "index" extra gives 0, so the pager opens on the first photo.
    index = Integer.parseInt(intent.getIntExtra("index", 0) + "");
    circleBean = (CircleBean) intent.getSerializableExtra("data");
    urlList = (ArrayList<String>) intent.getSerializableExtra("urlList");// 传过来的url值
    // With no CircleBean the urlList extra must be present, or the size call below throws a
    // NullPointerException. Example: index 1 with three URLs shows "2／3".
    if (circleBean == null) {
      page.setText(index + 1 + "／" + urlList.size());
      for (int i = 0; i < urlList.size(); i++) {
        Bundle bundle = new Bundle();
        bundle.putString("url", urlList.get(i));
        PhotoFragment photofragment = new PhotoFragment();
        photofragment.setArguments(bundle);
        fragments.add(photofragment);
      }
    }else{
      page.setText(index + 1 + "／" + circleBean.getPhotoList().size());
      for (int i = 0; i < circleBean.getPhotoList().size(); i++) {
        Bundle bundle = new Bundle();
        bundle.putString("url",circleBean.getPhotoList().get(i));
        PhotoFragment photofragment = new PhotoFragment();
        photofragment.setArguments(bundle);
        fragments.add(photofragment);
      }
    }

    initViewPager();
  }

  private void initViewPager() {
    manager = getSupportFragmentManager();
    fragmentAdapter = new FragmentAdapter(manager, fragments);
    content.setAdapter(fragmentAdapter);
    // The offscreen limit equals the page count, so every photo fragment stays created while
    // swiping.
    content.setOffscreenPageLimit(fragments.size());
    content.setCurrentItem(index);
    content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // position is zero-based, hence the +1 in the displayed counter.
      @Override public void onPageSelected(int position) {
        if(circleBean==null){
          page.setText(position + 1 + "／" + urlList.size());
        }else{
          page.setText(position + 1 + "／" + circleBean.getPhotoList().size());
        }

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

  }




}
