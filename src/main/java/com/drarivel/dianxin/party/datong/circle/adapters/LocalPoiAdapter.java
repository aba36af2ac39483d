/*
 * Lists AMap POI items as item_localpoi rows, each showing the point's title and its snippet text.
 */
package com.drarivel.dianxin.party.datong.circle.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;

import java.util.ArrayList;

/**
 * Description :  位置列表
 */

public class LocalPoiAdapter extends BaseAdapter<PoiItem> {

    private boolean isMore=false;

    /**
     * The list is handed to the base class and also kept in mList, which rows read by position.
     */
    public LocalPoiAdapter(Context context,ArrayList<PoiItem>data){
        super(context,data);
        mList=data;
    }


    @Override
    public int getItemResource() {
        return R.layout.item_localpoi;
    }


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PoiItem poiItem=mList.get(position);
        TextView name= holder.getView(R.id.name);
        TextView address= holder.getView(R.id.address);
        // Both text views are set on every bind, so a recycled row never keeps the previous POI's
        // title or snippet.
        name.setText(poiItem.getTitle());
        address.setText(poiItem.getSnippet());
        return convertView;
    }

}
