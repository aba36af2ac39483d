/*
 * Shows a list of photos, one image per row, through the shared BaseAdapter, which inflates
 * item_photo from getItemResource and passes getItemView a ViewHolder for that row. Each image URI
 * is the string MyStringUtils.isHttpUrl returns for the bean's photo URL, and every row loads it
 * with one shared set of display options. setDatas swaps the backing list and redraws all rows.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.PhotoBean;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter<PhotoBean> {

    /**
     * Built once in the constructor and reused for every row, so each row loads with the same
     * placeholders and caching.
     */
    DisplayImageOptions options;

    public PhotoAdapter(Context context, ArrayList<PhotoBean> data) {
        super(context, data);
        this.mList = data;
        // The same default picture shows while loading, for an empty URI and on failure, and
        // results are kept in memory and on disk. resetViewBeforeLoading blanks a reused ImageView
        // before the new load, so a recycled row does not briefly show the previous photo.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_default1v1) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_default1v1) // resource or drawable
                .showImageOnFail(R.mipmap.ic_default1v1) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Keeps the list reference it is given instead of copying it, then redraws every row from the
     * new list.
     */
    public void setDatas(ArrayList<PhotoBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_photo;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PhotoBean photoBean = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(photoBean.getPhotoUrl()), iv_photo, options);
        return convertView;
    }
}
