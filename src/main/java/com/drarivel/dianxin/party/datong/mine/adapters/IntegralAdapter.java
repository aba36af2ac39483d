/*
 * Lists IntegralBean records, one item_integral row each, showing a description, a date and a
 * signed points value.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.mine.beans.IntegralBean;

import java.util.ArrayList;

public class IntegralAdapter extends BaseAdapter<IntegralBean>{

    public IntegralAdapter(Context context, ArrayList<IntegralBean> data) {
        super(context, data);
        this.mList = data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_integral;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        IntegralBean integralBean = mList.get(position);

        TextView content = holder.getView(R.id.content);
        TextView date = holder.getView(R.id.date);
        TextView integral = holder.getView(R.id.integral);

        content.setText(integralBean.getContent());
        date.setText(integralBean.getDate());
        // Positive values get a leading "+", while others are shown as plain numbers that already
        // carry their own sign: 5 becomes "+5", -3 stays "-3", and 0 shows as "0".
        integral.setText(integralBean.getIntegral()>0?"+"+integralBean.getIntegral():""+integralBean.getIntegral());

        return convertView;
    }
}
