/*
 * Binds one label and value pair per row and serves as the inner list for each section in
 * StatusQuoAdapter. Its data comes from the section model, and it stays fixed for the adapter's
 * lifetime because there is no setter.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.StatusQuoItemModel;

import java.util.ArrayList;

public class StatusQuoItemAdapter extends BaseAdapter<StatusQuoItemModel> {
    public StatusQuoItemAdapter(Context context, ArrayList<StatusQuoItemModel> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_statusquo_item;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        StatusQuoItemModel statusQuoItemModel = mList.get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_value = holder.getView(R.id.tv_value);
        // Both fields are overwritten on every bind, so a reused row never keeps text from an
        // earlier item.
        tv_name.setText(statusQuoItemModel.getLabel());
        tv_value.setText(statusQuoItemModel.getValue());
        return convertView;
    }
}
