/*
 * Shows one card per crew member, with name, type, relation, a contact person and phone numbers.
 * Each field is plain text copied from the model on every bind, and the list is fixed once the
 * adapter is built, because there is no setter.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.WorkingcrewModel;

import java.util.ArrayList;

public class WorkingcrewAdapter extends BaseAdapter<WorkingcrewModel> {
    public WorkingcrewAdapter(Context context, ArrayList<WorkingcrewModel> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_workingcrew;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        WorkingcrewModel workingcrewModel  = mList.get(position);
        // All six views are fetched from the row holder and each one is written on every bind, so
        // a reused row never shows a previous member's details.
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView relation = holder.getView(R.id.relation);
        TextView tv_workphone = holder.getView(R.id.tv_workphone);
        TextView tv_uase = holder.getView(R.id.tv_uase);
        TextView tv_userphone = holder.getView(R.id.tv_userphone);
        tv_name.setText(workingcrewModel.getName());
        tv_type.setText(workingcrewModel.getType());
        relation.setText(workingcrewModel.getRelation());
        tv_workphone.setText(workingcrewModel.getPhonePeoplePhone());
        tv_uase.setText(workingcrewModel.getPhonePeople());
        tv_userphone.setText(workingcrewModel.getPhonePeoplePhone());

        return convertView;
    }
}
