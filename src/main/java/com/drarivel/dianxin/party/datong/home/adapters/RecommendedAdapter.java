/*
 * Shows recommended entries as rows with an image and a name, using the shared BaseAdapter with
 * the item_recommended layout.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.RecommendeBean;

import java.util.ArrayList;

public class RecommendedAdapter extends BaseAdapter<RecommendeBean> {

    public RecommendedAdapter(Context context, ArrayList<RecommendeBean> data) {
        super(context, data);
        this.mList = data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_recommended;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        RecommendeBean recommendeBean = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        TextView tv_name = holder.getView(R.id.tv_name);
        // The URI is what MyStringUtils.isHttpUrl returns for getImg(). No DisplayImageOptions are
        // passed, so the ImageLoader's configured defaults decide placeholders and caching.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(recommendeBean.getImg()), iv_photo);
        tv_name.setText(recommendeBean.getName());
        return convertView;
    }
}
