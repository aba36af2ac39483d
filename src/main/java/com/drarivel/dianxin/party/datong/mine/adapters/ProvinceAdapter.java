/*
 * Lists ProvinceModel names in the item_city row shared with CityAdapter, showing the arrow icon
 * only for provinces that have cities. setDatas replaces the list and redraws.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.mine.beans.ProvinceModel;

import java.util.ArrayList;

public class ProvinceAdapter extends BaseAdapter<ProvinceModel> {

    public ProvinceAdapter(Context context, ArrayList<ProvinceModel> data) {
        super(context, data);
        this.mList=data;
    }

    /**
     * The new list replaces the backing list directly, and notifyDataSetChanged makes the rows
     * read it on the next draw.
     */
    public void setDatas(ArrayList<ProvinceModel> data) {

        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_city;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ProvinceModel routeBean=mList.get(position);

        TextView tv_city = holder.getView(R.id.tv_city);
        ImageView iv_next = holder.getView(R.id.iv_next);

        tv_city.setText(routeBean.getName());

        // A null city list and an empty one both hide the arrow. Both branches set visibility, so
        // a row view bound again never keeps the previous item's state.
        if(routeBean.getCitys()==null||routeBean.getCitys().size()==0){
            iv_next.setVisibility(View.GONE);
        }else {
            iv_next.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
