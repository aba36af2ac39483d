/*
 * Shows images from a list of strings, one item_photo row per entry, loaded through the shared
 * ImageLoader with options built once per adapter.
 */
package com.drarivel.dianxin.party.datong.circle.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.AnimateFirstDisplayListener;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;

import java.util.ArrayList;

/**
 * Description :  图片加载
 */

public class PhotoAdapter extends BaseAdapter<String> {

    private DisplayImageOptions op;

    public PhotoAdapter(Context context,ArrayList<String>data) {
        super(context,data);
        mList=data;
        // This one options object is shared by every row. The same default picture appears while
        // loading, for an empty URI and on failure. Results are cached in memory and on disk, and
        // EXIF orientation is honoured when decoding.
        op=new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_default1v1)
                .showImageForEmptyUri(R.mipmap.ic_default1v1)
                .showImageOnFail(R.mipmap.ic_default1v1).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_photo;
    }


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView iv_photo= holder.getView(R.id.iv_photo);
        // Each string is passed through MyStringUtils.isHttpUrl before it is used as the image
        // URI. A new AnimateFirstDisplayListener is attached on every bind.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(mList.get(position)),iv_photo,op,
                new AnimateFirstDisplayListener());

        return convertView;
    }

}
