/*
 * Binds each PartyActivityModel to a row with its title, a start-to-end date range, and a state
 * label chosen from the status code.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.PartyActivityModel;

import java.util.ArrayList;

/**
 * 党员活动列表
 */
public class PartyActivityAdapter extends BaseAdapter<PartyActivityModel> {

    public PartyActivityAdapter(Context context, ArrayList<PartyActivityModel> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_party_activity;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PartyActivityModel model = mList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_state = holder.getView(R.id.tv_state);
        tv_title.setText(model.getTitle());
        // Joins the two dates with " 至 ", so start S and end E show as "S 至 E".
        tv_date.setText(model.getStartDate() + " 至 " + model.getEndDate());
        // Status is a string code: "1", "2" and "3" map to not started, in progress and ended. Any
        // other value leaves the label unchanged.
        switch (model.getStatus()) {
            case "1":
                tv_state.setText("未开始");
                break;
            case "2":
                tv_state.setText("正在进行");
                break;
            case "3":
                tv_state.setText("已结束");
                break;
        }
        return convertView;
    }
}
