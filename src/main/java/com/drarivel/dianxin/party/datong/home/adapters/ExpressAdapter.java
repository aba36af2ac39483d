/*
 * Lists ExpressBean entries in item_express rows, showing each entry's company in tv_name. The
 * base adapter takes the layout from getItemResource and calls getItemView for each position.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.ExpressBean;

import java.util.ArrayList;

public class ExpressAdapter extends BaseAdapter<ExpressBean> {

    public ExpressAdapter(Context context, ArrayList<ExpressBean> data) {
        super(context, data);
        mList = data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_express;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Only the company is shown, and no click handling is attached to the row here.
        final ExpressBean expressBean = mList.get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(expressBean.getCompany());
        return convertView;
    }
}
