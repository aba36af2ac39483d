/*
 * Lists recorded voice clips by their length, each row with a remove icon. Taps on the icon go to
 * an outside CustomOnMenuClick listener along with the row position, and that listener does the
 * actual removal.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.VoiceModel;

import java.util.ArrayList;

public class VoiceAdapter extends BaseAdapter<VoiceModel> {
    /**
     * Set through setCustomOnMenuClick and read only when a remove icon is tapped, so it only has
     * to be set before the first tap.
     */
    private CustomOnMenuClick customOnMenuClick;
    public VoiceAdapter(Context context, ArrayList<VoiceModel> datas) {
        super(context, datas);
        this.mList = datas;

    }

    public void setCustomOnMenuClick(CustomOnMenuClick customOnMenuClick){
        this.customOnMenuClick=customOnMenuClick;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_voice;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        VoiceModel voiceModel = mList.get(position);
        TextView tv_length = holder.getView(R.id.tv_length);
        ImageView iv_remove = holder.getView(R.id.iv_remove);
        // The length is followed by a seconds marker, so a length of 5 shows as 5 s'.
        tv_length.setText(voiceModel.getVoiceLength() + " s'");
        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, so after the list
                // changes a row keeps its old position until notifyDataSetChanged binds it again.
                customOnMenuClick.click(v,position);
            }
        });

        return convertView;
    }
}
