/*
 * Generic list adapter over an ArrayList. getView inflates a row from getItemResource only when no
 * recycled view is given, stores a ViewHolder in the row's tag, and reuses that holder later. It
 * then hands the row and holder to the subclass's getItemView to fill. All rows share one layout.
 */
package com.drarivel.dianxin.party.datong.commom.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;

import java.util.ArrayList;

/**
 * 列表适配器基类：子类只需提供item布局和绑定数据
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected ArrayList<T> mList;

    public BaseAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // The list is kept by reference, so later changes to it show only after
        // notifyDataSetChanged.
        this.mList = list;
    }

    public void setList(ArrayList<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no row is ever requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public abstract int getItemResource();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);
}
