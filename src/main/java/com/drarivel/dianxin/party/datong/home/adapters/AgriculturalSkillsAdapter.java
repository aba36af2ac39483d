/*
 * Shows MenuModel entries as named rows whose icon is a bundled drawable chosen by the entry's ID
 * rather than loaded from a URL.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;

import java.util.ArrayList;

public class AgriculturalSkillsAdapter extends BaseAdapter<MenuModel> {

    public AgriculturalSkillsAdapter(Context mContext, ArrayList<MenuModel> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_agricultural_skills;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MenuModel menuModel = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(menuModel.getName());
        // The default icon is set first so that any ID not listed below, and any reused row, never
        // keeps a previous icon.
        iv_photo.setImageResource(R.mipmap.ic_default);
        // Matching is exact on the ID string, so "6" gets its own icon while "06" or " 6" falls
        // back to the default. The ID must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (menuModel.getID()) {
            case "6":
                iv_photo.setImageResource(R.mipmap.nongye_icon);
                break;
            case "7":
                iv_photo.setImageResource(R.mipmap.nongchanpin_icon);
                break;
            case "c73cad1419ab4092924bb1f2ded113ca":
                iv_photo.setImageResource(R.mipmap.qixiang_icon);
                break;
            case "5":
                iv_photo.setImageResource(R.mipmap.zhuanjia_icon);
                break;
            case "436":
                iv_photo.setImageResource(R.mipmap.bingchong_icon);
                break;
            case "437":
                iv_photo.setImageResource(R.mipmap.pinpai_icon);
                break;
            case "438":
                iv_photo.setImageResource(R.mipmap.jiagong_icon);
                break;
            case "439":
                iv_photo.setImageResource(R.mipmap.zhongzhi_icon);
                break;
        }
        // The same convertView is returned; all changes are made to its child views, which are
        // reached through the holder.
        return convertView;
    }
}
