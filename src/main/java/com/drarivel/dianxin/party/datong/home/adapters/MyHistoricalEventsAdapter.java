/*
 * Binds each MyHistoricalEventsModel in the base adapter's list to one row showing its name,
 * address and feel text. The photos, videos and audio in the model are not shown here.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;

import java.util.ArrayList;

/**
 * 我的历史活动列表:活动名称、地点、心得
 */
public class MyHistoricalEventsAdapter extends BaseAdapter<MyHistoricalEventsModel> {

    public MyHistoricalEventsAdapter(Context context, ArrayList<MyHistoricalEventsModel> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_my_historical_events;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MyHistoricalEventsModel model = mList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_content = holder.getView(R.id.tv_content);
        // All three texts are set on each bind, so a recycled row never keeps text from the item
        // it showed before.
        tv_title.setText(model.getName());
        tv_address.setText(model.getAddress());
        tv_content.setText(model.getFeel());
        return convertView;
    }
}
