/*
 * Shows DaPengDetailBean records as rows of the item_dapengdetail layout, one reading per row with
 * its date, temperature, humidity and the getCo value in the tv_co2 field.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.DaPengDetailBean;

import java.util.ArrayList;

public class DaPengDetailAdapter extends BaseAdapter<DaPengDetailBean> {
    public DaPengDetailAdapter(Context mContext, ArrayList<DaPengDetailBean> mList) {
        // Unlike the sibling adapters, this constructor does not reassign the list, so getItemView
        // depends on the base class keeping the list passed to super in mList.
        super(mContext, mList);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_dapengdetail;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        DaPengDetailBean daPengDetailBean = mList.get(position);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_temperature = holder.getView(R.id.tv_temperature);
        TextView tv_humidity = holder.getView(R.id.tv_humidity);
        TextView tv_co2 = holder.getView(R.id.tv_co2);
        // Values are shown exactly as the bean holds them, with no unit or formatting added.
        tv_date.setText(daPengDetailBean.getDate());
        tv_temperature.setText(daPengDetailBean.getTemperature());
        tv_humidity.setText(daPengDetailBean.getHumidity());
        tv_co2.setText(daPengDetailBean.getCo());
        return convertView;
    }
}
