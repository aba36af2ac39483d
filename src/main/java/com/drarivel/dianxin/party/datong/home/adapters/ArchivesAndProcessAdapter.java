/*
 * Lists GovernmentInfoListBean entries as numbered rows in the item_archives_and_process layout,
 * each showing a title and its creation date as given.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.util.ArrayList;

public class ArchivesAndProcessAdapter extends BaseAdapter<GovernmentInfoListBean> {
    public ArchivesAndProcessAdapter(Context mContext, ArrayList<GovernmentInfoListBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_archives_and_process;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Items are read by position from mList, which the constructor sets to the same list
        // passed to super.
        GovernmentInfoListBean governmentInfoListBean = mList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView serial = holder.getView(R.id.serial);
        tv_title.setText(governmentInfoListBean.getTitle());
        tv_date.setText(governmentInfoListBean.getCreateDate());
        // The serial number comes from the row's position, not the data, so it is 1-based
        // (position 0 shows "1") and renumbers if the list order changes.
        serial.setText((position + 1) + "");
        return convertView;
    }
}
