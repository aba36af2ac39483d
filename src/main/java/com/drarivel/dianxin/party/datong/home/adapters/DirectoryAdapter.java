/*
 * Lists teaching materials as numbered rows with study and like counts and a completion label, and
 * highlights the row at pos. setPos moves the highlight and refreshes the list. pos starts at 0,
 * so the first row is highlighted until setPos is called.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.util.ArrayList;

public class DirectoryAdapter extends BaseAdapter<EducationModel.TbPartyTeachDataListBean> {

    /**
     * Index of the highlighted row; a value outside the list highlights nothing.
     */
    private int pos = 0;

    public DirectoryAdapter(Context context, ArrayList<EducationModel.TbPartyTeachDataListBean> mList) {
        super(context, mList);
        this.mList = mList;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_directory;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        EducationModel.TbPartyTeachDataListBean data = mList.get(position);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_reading = holder.getView(R.id.tv_reading);
        TextView tv_praise = holder.getView(R.id.tv_praise);
        TextView tv_state = holder.getView(R.id.tv_state);

        // Numbering starts at 1: position 0 shows "1.".
        tv_number.setText((position + 1) + ".");
        tv_title.setText(data.getFileName());
        // The play count and like count are put between fixed text prefixes and suffixes; for
        // example, a play count of 5 sits between "已被学习" and "次".
        tv_reading.setText("已被学习" + data.getPlayCount() + "次");
        tv_praise.setText("已被赞" + data.getLaudCount() + "次");

        //已学习（0：未完成；1：完成）
        switch (data.getIsTeach()) {
            // Only "0" and "1" set the label, and any other value leaves tv_state as it was. A
            // null value throws NullPointerException, because a switch on a null String does.
            case "0":
                tv_state.setText("未完成");
                break;
            case "1":
                tv_state.setText("已完成");
                break;
        }
        // The number and the title change color together, so a rebind after setPos also clears the
        // old highlight from every other row.
        if (pos == position) {
            tv_number.setTextColor(context.getResources().getColor(R.color.t04ad58));
            tv_title.setTextColor(context.getResources().getColor(R.color.t04ad58));
        } else {
            tv_number.setTextColor(context.getResources().getColor(R.color.black));
            tv_title.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;
    }
}
