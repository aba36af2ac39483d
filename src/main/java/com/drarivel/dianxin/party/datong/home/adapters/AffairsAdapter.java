/*
 * Fills rows of the item_affairs layout from MenuBean items, each with a name and a picture loaded
 * asynchronously by Universal Image Loader's shared singleton.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;

public class AffairsAdapter extends BaseAdapter<MenuBean> {

    public AffairsAdapter(Context mContext, ArrayList<MenuBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_affairs;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final MenuBean menuBean = mList.get(position);
        ImageView photo = holder.getView(R.id.photo);
        TextView name = holder.getView(R.id.name);
        // The image address is passed through MyStringUtils.isHttpUrl and its result handed to
        // displayImage; with no DisplayImageOptions given, the loader uses the default options of
        // its global configuration, which must be initialised before any row is bound.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(menuBean.getImage()), photo);
        name.setText(menuBean.getName());
        return convertView;
    }
}
