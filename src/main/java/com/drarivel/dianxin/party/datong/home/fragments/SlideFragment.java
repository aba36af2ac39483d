/*
 * Shows one photo from the fragment arguments: initView builds Universal Image Loader options,
 * reads the PlaynowBean under "data" and has the shared ImageLoader load its photo into iv_photo.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.PlaynowBean;

public class SlideFragment extends BaseFragment {
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    private PlaynowBean photoBean;
    private DisplayImageOptions options;
    private View rootView;

    @Override
    protected int getContentViewId() {
        return R.layout.photo_fragment;
    }

    @Override
    protected void initView() {
        // Loading, empty URI and failure all show the same default image; results are cached in
        // memory and on disk, and the view is cleared before each load.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default1v1)
                .showImageForEmptyUri(R.mipmap.ic_default1v1)
                .showImageOnFail(R.mipmap.ic_default1v1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        rootView = inflater.inflate(R.layout.photo_fragment, null);
        // The arguments must carry a PlaynowBean under "data", otherwise getPhotoUrl throws.
        photoBean= (PlaynowBean) getArguments().getSerializable("data");
        // The loader receives whatever MyStringUtils.isHttpUrl returns for the photo URL, not the
        // raw URL.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(photoBean.getPhotoUrl()),iv_photo,options);
    }

    @Override
    protected void lazyLoad() {

    }
}
