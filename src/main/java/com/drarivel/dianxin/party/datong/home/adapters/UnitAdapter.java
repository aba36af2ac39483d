/*
 * Shows one contact card per unit, with name, type, relation, a contact person and phone fields.
 * All of these are plain text copied from the model each time a row is bound.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.UnitModel;

import java.util.ArrayList;

public class UnitAdapter extends BaseAdapter<UnitModel> {
    public UnitAdapter(Context context, ArrayList<UnitModel> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_unit;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        UnitModel unitModel  = mList.get(position);
        // All six views are looked up from the row holder on each bind and each one is written, so
        // a reused row shows only the current unit's values.
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView relation = holder.getView(R.id.relation);
        TextView tv_workphone = holder.getView(R.id.tv_workphone);
        TextView tv_uase = holder.getView(R.id.tv_uase);
        TextView tv_userphone = holder.getView(R.id.tv_userphone);
        tv_name.setText(unitModel.getName());
        tv_type.setText(unitModel.getType());
        relation.setText(unitModel.getRelation());
        tv_workphone.setText(unitModel.getPhonePeoplePhone());
        tv_uase.setText(unitModel.getPhonePeople());
        tv_userphone.setText(unitModel.getPhonePeoplePhone());

        return convertView;
    }
}
