/*
 * Adapts banner items for ConvenientBanner: createView builds one stretched ImageView and the
 * loading options for this holder, and UpdateUI loads a BannerBean's image into that same view.
 * createView must run before UpdateUI, because UpdateUI uses the ImageView and options it stores.
 */
package com.drarivel.dianxin.party.datong.commom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.BannerBean;

/**
 * 无限轮播图片适配器
 */
public class NetworkImageModelHolderView implements Holder<BannerBean> {

    private ImageView imageView;
    DisplayImageOptions options;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // One default drawable is shown while loading, for an empty URI and on failure;
        // resetViewBeforeLoading clears the previous picture when the view is reused for another
        // item.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default2v3)
                .showImageForEmptyUri(R.mipmap.ic_default2v3)
                .showImageOnFail(R.mipmap.ic_default2v3)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // The URI loaded is the string MyStringUtils.isHttpUrl returns for data.getImg().
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(data.getImg()), imageView, options);
    }
}
