/*
 * Lists ticket types as single text lines, each joining the type label with a per-person price.
 * The whole list can be replaced through setDatas.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.TbGateList;

import java.util.ArrayList;

public class TicketsAdapter extends BaseAdapter<TbGateList> {
    public TicketsAdapter(Context context, ArrayList<TbGateList> datas) {
        super(context, datas);
        this.mList = datas;
    }

    /**
     * Stores the passed list itself and redraws every row from it.
     */
    public void setDatas(ArrayList<TbGateList> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_tickets;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tv_name = holder.getView(R.id.tv_name);
        // The text is the label, a middle dot, the price and a per-person yuan suffix, so the
        // label Adult with price 40 shows as Adult·40元/每人.
        tv_name.setText(mList.get(position).getGateTypeLabel() + "·" + mList.get(position).getPrice() + "元/每人");
        return convertView;
    }
}
