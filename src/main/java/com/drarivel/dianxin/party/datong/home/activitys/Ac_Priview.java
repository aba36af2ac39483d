/*
 * Shows a single image whose URL comes from the launching intent's imageUrl extra. The shared
 * ImageLoader loads it into iv_photo with the app-wide display options.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;

/**
 * 图片预览,extra: imageUrl
 */
public class Ac_Priview extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.ac_priview;
    }

    @Override
    protected void initView() {
        initTitle("图片预览");
        // Loading is asynchronous, so the view is filled only when the image arrives.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imageUrl"),
                (ImageView) findViewById(R.id.iv_photo), AppApplication.getOptions());
    }
}
