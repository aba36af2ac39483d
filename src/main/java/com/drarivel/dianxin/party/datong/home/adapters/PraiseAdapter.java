/*
 * Lists the users who liked an item, showing each user's avatar, name and the like date followed
 * by a fixed suffix. BaseAdapter supplies rows built from item_praise. Each avatar loads with one
 * rounded-corner option set created in the constructor.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.PraiseUserModel;

import java.util.ArrayList;

public class PraiseAdapter extends BaseAdapter<PraiseUserModel> {

    /**
     * Shows transparent while loading or for an empty URI, and a default user icon only when
     * loading fails. Results are cached in memory and on disk.
     */
    DisplayImageOptions op;

    public PraiseAdapter(Context context, ArrayList<PraiseUserModel> data) {
        super(context, data);
        this.mList = data;
        // The corner radius is dimen_100 converted to pixels and truncated to an int by the cast.
        op = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .showImageOnLoading(R.color.transparent)
                .showImageForEmptyUri(R.color.transparent)
                .showImageOnFail(R.mipmap.icon_user_default)
                .displayer(new RoundedBitmapDisplayer((int) context.getResources().getDimension(R.dimen
                        .dimen_100)))
                .build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_praise;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PraiseUserModel praiseUserModel = mList.get(position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_name.setText(praiseUserModel.getUser().getName());
        // The date is shown as stored, with the suffix appended after a space; a null date would
        // print as the text "null".
        tv_date.setText(praiseUserModel.getCreateDate() + " 赞过");
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(praiseUserModel.getUser().getPhoto()), iv_head,
                op);
        return convertView;
    }
}
