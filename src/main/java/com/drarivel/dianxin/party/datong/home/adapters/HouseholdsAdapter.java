/*
 * Fills poor-household list rows from HouseholdsModel entries with the family head's name, poverty
 * status, remarks, address and helper names. getItemView takes the row views from the holder,
 * writes five text fields and returns convertView. Nothing in a row is clickable.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.HouseholdsModel;

import java.util.ArrayList;

/**
 *
 * 贫困户
 */
public class HouseholdsAdapter extends BaseAdapter<HouseholdsModel> {

    public HouseholdsAdapter(Context context, ArrayList<HouseholdsModel> model) {
        super(context, model);
        // Keeps the given list as mList for the position lookups in getItemView.
        this.mList = model;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_households;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final HouseholdsModel householdsModel = mList.get(position);
        TextView username = holder.getView(R.id.username);
        TextView tv_lable = holder.getView(R.id.tv_lable);
        TextView support_personnel = holder.getView(R.id.support_personnel);
        TextView tv_why = holder.getView(R.id.tv_why);
        TextView tv_location = holder.getView(R.id.tv_location);
        // Each value is passed to setText as returned, with no prefix or string conversion, unlike
        // the hospital rows.
        username.setText(householdsModel.getFamilyMasterName());

        tv_lable.setText(householdsModel.getPoorStatus());
        tv_why.setText(householdsModel.getRemarks());
        tv_location.setText(householdsModel.getAddress());
        support_personnel.setText(householdsModel.getHelpPeople());
        return convertView;
    }
}
