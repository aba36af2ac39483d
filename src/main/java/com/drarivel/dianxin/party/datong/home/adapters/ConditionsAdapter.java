/*
 * Binds each condition entry to a two-text row: its name goes in the title view and its label in
 * the number view, both looked up directly from the row view on every bind.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.ConditionsModel;

import java.util.ArrayList;

public class ConditionsAdapter extends BaseAdapter<ConditionsModel> {

    public ConditionsAdapter(Context mContext, ArrayList<ConditionsModel> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_conditions;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        TextView tv_number = convertView.findViewById(R.id.tv_number);

        // Appending an empty string converts whatever getName and getLabel return into text before
        // it is set.
        tv_title.setText(mList.get(position).getName() + "");
        tv_number.setText(mList.get(position).getLabel() + "");

        return convertView;
    }
}
