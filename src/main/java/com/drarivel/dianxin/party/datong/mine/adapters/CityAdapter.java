/*
 * Shows a list of city name strings, one per item_city row, with that row's arrow icon hidden.
 * setDatas swaps the backing list and asks the list view to redraw.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter<String> {
    public CityAdapter(Context context, ArrayList<String> data) {
        super(context, data);
        // Rows read from mList, so it points at the caller's list.
        this.mList=data;
    }

    public void setDatas(ArrayList<String> data) {

        this.mList = data;
        // getItemView reads mList only when rows are drawn, so without this call the new list
        // would not show.
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_city;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        TextView tv_city = holder.getView(R.id.tv_city);
        ImageView iv_next = holder.getView(R.id.iv_next);

        // ProvinceAdapter uses the same layout and shows the arrow when a province has cities;
        // city rows always hide it.
        iv_next.setVisibility(View.GONE);

        tv_city.setText(mList.get(position));

        return convertView;
    }
}
