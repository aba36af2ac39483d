/*
 * Shows a list of PhotoBean items as image cells, naming item_photo as the row layout and loading
 * each photo asynchronously through the shared ImageLoader instance. One option set is built in
 * the constructor and reused for every row. setDatas replaces the backing list and then refreshes
 * the attached views.
 */
package com.drarivel.dianxin.party.datong.commom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.PhotoBean;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter<PhotoBean> {

    DisplayImageOptions options;

    public PhotoAdapter(Context context, ArrayList<PhotoBean> list) {
        super(context, list);
        mList = list;
        // Loading, an empty URI and a failed load all show the same placeholder, and
        // resetViewBeforeLoading clears a recycled cell so it never shows the previous row's photo
        // while the new one loads.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default1v1)
                .showImageForEmptyUri(R.mipmap.ic_default1v1)
                .showImageOnFail(R.mipmap.ic_default1v1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
    }


    public void setDatas(ArrayList<PhotoBean> list){
        // Keeps the caller's list reference rather than a copy, so later edits to that list appear
        // on the next refresh.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_photo;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PhotoBean photoBean  = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);


        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(photoBean.getPhotoUrl()),iv_photo,options);

        return convertView;
    }
}
