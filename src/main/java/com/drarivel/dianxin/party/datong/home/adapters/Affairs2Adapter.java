/*
 * Binds a list of MenuBean items to rows built from the item_affairs2 layout, showing only each
 * item's name; the base adapter supplies the row view and holder and calls getItemResource and
 * getItemView.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;

public class Affairs2Adapter extends BaseAdapter<MenuBean> {

    public Affairs2Adapter(Context mContext, ArrayList<MenuBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_affairs2;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The position indexes mList directly, so it must lie within the list the adapter was
        // built with.
        final MenuBean menuBean = mList.get(position);
        TextView menu = holder.getView(R.id.menu);
        menu.setText(menuBean.getName());
        return convertView;
    }
}
