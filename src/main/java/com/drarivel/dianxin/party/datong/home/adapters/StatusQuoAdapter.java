/*
 * Builds a two-level list. Each outer row shows a section title and holds an inner ListView, which
 * StatusQuoItemAdapter fills with that section's label and value pairs.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.StatusQuoModel;

import java.util.ArrayList;

public class StatusQuoAdapter extends BaseAdapter<StatusQuoModel> {
    public StatusQuoAdapter(Context context, ArrayList<StatusQuoModel> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_status_quo;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        StatusQuoModel statusQuoModel = mList.get(position);
        ListView lv_list = holder.getView(R.id.lv_list);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(statusQuoModel.getTitle());
        // A new inner adapter is created on every bind, so a reused row's inner list always shows
        // the current section's data and never the section it was last bound to.
        StatusQuoItemAdapter statusQuoItemAdapter = new StatusQuoItemAdapter(context, statusQuoModel.getData());
        lv_list.setAdapter(statusQuoItemAdapter);
        return convertView;
    }
}
