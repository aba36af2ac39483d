/*
 * Shows the cover image of each VideoListBean in a cell. Only videoImg is read; the video address
 * itself is not used here.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;

import java.util.ArrayList;

/**
 * 活动资料的视频网格(显示封面)
 */
public class PartyVideoAdapter extends BaseAdapter<MyHistoricalEventsModel.VideoListBean> {

    public PartyVideoAdapter(Context context, ArrayList<MyHistoricalEventsModel.VideoListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_party_video;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView iv_video = holder.getView(R.id.iv_video);
        // The cover value goes through MyStringUtils.isHttpUrl, as in the other image adapters.
        // The returned string is the URI the shared ImageLoader fetches asynchronously with the
        // app-wide options.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(mList.get(position).getVideoImg()), iv_video, AppApplication.getOptions());
        return convertView;
    }
}
