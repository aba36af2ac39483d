/*
 * Lists live-stream entries with a name and a remote photo. The photo value is passed through
 * MyStringUtils.isHttpUrl, and that call's result is given to the shared Universal Image Loader as
 * the address to fetch.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.DaPengZhiBoBean;

import java.util.ArrayList;

public class ZhiBoAdapter extends BaseAdapter<DaPengZhiBoBean> {
    public ZhiBoAdapter(Context context, ArrayList<DaPengZhiBoBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_zhibo;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        DaPengZhiBoBean daPengZhiBoBean = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(daPengZhiBoBean.getName());
        // Loading runs asynchronously with the app-wide display options, so the image appears
        // after getItemView has returned, and those options decide any placeholder shown in the
        // meantime.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(daPengZhiBoBean.getPhoto()), iv_photo, AppApplication.getOptions());
        return convertView;
    }
}
