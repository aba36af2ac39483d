/*
 * Shows remote photos from a list of image keys. Each row loads its picture asynchronously through
 * the shared Universal Image Loader instance, using the app-wide display options.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;

import java.util.ArrayList;

public class ShopPhotoAdapter extends BaseAdapter<String> {
    public ShopPhotoAdapter(Context context, ArrayList<String> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_photo_sel;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageView iv_photobg = holder.getView(R.id.iv_photobg);
        // The layout's second image view is hidden in every row, so only the loaded photo is
        // visible.
        iv_photobg.setVisibility(View.GONE);
        // The address is built as a fixed server prefix, then the list entry, then a fixed size
        // suffix, so each entry must be a bare key rather than a full URL.
        ImageLoader.getInstance().displayImage("http://203.0.113.13:88/" + mList.get(position) + "_500x500", iv_photo, AppApplication.getOptions());
        return convertView;
    }
}
