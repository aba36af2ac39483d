/*
 * Lists PartyZzBean entries by name in item_paty_list rows. Each row has one secondary line: the
 * child count with a 个 unit when present, otherwise the phone number, otherwise a notice that no
 * contact is available.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.mine.beans.PartyZzBean;

import java.util.ArrayList;

public class PatyZzListAdapter extends BaseAdapter<PartyZzBean>{
    public PatyZzListAdapter(Context context, ArrayList<PartyZzBean> data) {
        super(context, data);
        this.mList = data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_paty_list;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        PartyZzBean areaModel=mList.get(position);

        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_num=holder.getView(R.id.tv_num);

        // Concatenating with "" turns a null name into the text "null" rather than failing.
        tv_name.setText(areaModel.getName()+"");
        // TextUtils.isEmpty treats both null and "" as missing. A count of "3" shows as "3 个".
        if(!TextUtils.isEmpty(areaModel.getChindCount())){
            tv_num.setText(areaModel.getChindCount()+" 个");
        }else {
            if(!TextUtils.isEmpty(areaModel.getPhone())){
                tv_num.setText(areaModel.getPhone()+"");
            }else {
                // Reached only when both the child count and the phone are null or empty.
                tv_num.setText("暂无联系方式");
            }
        }

        return convertView;
    }
}
