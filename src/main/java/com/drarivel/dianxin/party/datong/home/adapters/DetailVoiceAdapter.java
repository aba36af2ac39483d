/*
 * Lists audio clips with their length and plays a speaker animation on the one row marked by move.
 * move stores the index and refreshes the list. getItemView then starts the animation for that row
 * and posts a runnable that, 4000 ms later, clears the mark and puts the static icon back on that
 * same ImageView.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;

import java.util.ArrayList;

public class DetailVoiceAdapter extends BaseAdapter<MyHistoricalEventsModel.AudioListBean> {
    /**
     * -1 means no row is marked as playing.
     */
    private int pos = -1;
    private Handler handler = new Handler();

    public DetailVoiceAdapter(Context context, ArrayList<MyHistoricalEventsModel.AudioListBean> mList) {
        super(context, mList);
        this.mList = mList;
    }

    public void move(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_voice;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final MyHistoricalEventsModel.AudioListBean voiceModel = mList.get(position);
        TextView tv_length = holder.getView(R.id.tv_length);
        final ImageView iv_audio = holder.getView(R.id.iv_audio);
        ImageView iv_remove = holder.getView(R.id.iv_remove);
        // For example, a time of 12 is shown as "12 s'".
        tv_length.setText(voiceModel.getTime() + " s'");
        // The remove button is hidden on every row, so this list is display-only.
        iv_remove.setVisibility(View.GONE);
        // Each bind of the marked row posts another delayed reset. The reset does not call
        // notifyDataSetChanged, so only the captured ImageView changes.
        if (pos == position) {
            Runnable runnable = new Runnable() {
                public void run() {
                    pos = -1;
                    iv_audio.setImageResource(R.mipmap.icon_audio_voice);
                    handler.removeCallbacks(this);
                }
            };
            handler.postDelayed(runnable, 4000);
            iv_audio.setImageResource(R.drawable.voice_from_icon);
            // The voice_from_icon drawable is cast to AnimationDrawable, so it must be an
            // animation-list resource.
            AnimationDrawable voiceAnimation = (AnimationDrawable) iv_audio.getDrawable();
            voiceAnimation.start();
        } else {
            iv_audio.setImageResource(R.mipmap.icon_audio_voice);
        }
        return convertView;
    }

}
