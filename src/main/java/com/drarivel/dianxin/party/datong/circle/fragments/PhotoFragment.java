/*
 * Shows one image full-screen: initView reads an address from the fragment arguments, passes it to
 * the shared ImageLoader with the application's display options, and finishes mContext when the
 * root view is tapped.
 */
package com.drarivel.dianxin.party.datong.circle.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;

public class PhotoFragment extends BaseFragment {


    private String url;
    private Bundle bundle;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.root)
    View root;

    @Override
    protected int getContentViewId() {
        return R.layout.photofragment;
    }

    @Override
    protected void initView() {
        bundle = getArguments();
        // The fragment must be created with an arguments Bundle holding a "url" string;
        // Bundle.getString gives null for a missing key.
        url = bundle.getString("url");

        // The URI handed to the loader is the string returned by MyStringUtils.isHttpUrl for url,
        // not url itself.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(url), photo, AppApplication.getOptions());

        // A tap on the root layout finishes mContext rather than only removing this fragment.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
            }
        });

    }


    @Override
    protected void lazyLoad() {

    }

}
