/*
 * Binds each GuideType item to an item_single row showing its title, its address when present, a
 * remotely loaded image and, once a user position is known, its distance in km. The image options
 * built in the constructor give one placeholder for loading, empty URI and failure, with memory
 * and disk caching. setDatas and setLatitude replace state and call notifyDataSetChanged, so
 * getItemView redraws visible rows with the new list or position.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.GuideType;

import java.util.ArrayList;

public class SingleAdapter extends BaseAdapter<GuideType> {
    private DisplayImageOptions options;
    /**
     * -1 in both coordinates means no user position yet, so distance stays hidden until
     * setLatitude is called.
     */
    private double lat = -1;
    private double lng = -1;

    public SingleAdapter(Context context, ArrayList<GuideType> datas) {
        super(context, datas);
        this.mList = datas;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default2v3)//加载图片过程中的默认图片
                .showImageForEmptyUri(R.mipmap.ic_default2v3)//加载图片的uri为空时的默认图片
                .showImageOnFail(R.mipmap.ic_default2v3)//加载图片失败时的默认图片
                .cacheInMemory(true)//是否缓存到内存
                .cacheOnDisk(true)//是否缓存到磁盘
                .considerExifParams(true)//加载图片是否识别exif参数
                .resetViewBeforeLoading(true)//开始加载之前重置图片原有状态
                .build();
    }

    public void setDatas(ArrayList<GuideType> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    /**
     * Takes latitude first, but getItemView passes longitude first to Distance, matching
     * Distance's parameter order.
     */
    public void setLatitude(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_single;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        GuideType featuresBean = mList.get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_address = holder.getView(R.id.tv_address);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        tv_name.setText(featuresBean.getTitle());
        if (!TextUtils.isEmpty(featuresBean.getAddress())) {
            tv_address.setText(featuresBean.getAddress());
            tv_address.setVisibility(View.VISIBLE);
        } else {
            tv_address.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(featuresBean.getImage()), iv_icon, options);
        // Distance needs the user position and both item coordinate strings; a non-numeric string
        // makes parseDouble throw NumberFormatException.
        if (lat != -1 && lng != -1 && !TextUtils.isEmpty(featuresBean.getLatitude()) && !TextUtils.isEmpty(featuresBean.getLongitude())) {
            double lats = Double.parseDouble(featuresBean.getLatitude());
            double lngs = Double.parseDouble(featuresBean.getLongitude());
            // Distance returns whole metres, so 1234 m becomes the text 1.234km.
            tv_distance.setText((Distance(lng,lat, lngs, lats) / 1000f) + "km");
            tv_distance.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the distance view's space in the row, unlike the address, which uses
            // GONE.
            tv_distance.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Haversine great-circle distance, taking longitude before latitude and truncating to whole
     * metres.
     */
    public int Distance(double long1, double lat1, double long2,
                        double lat2) {
        double a, b, R;
        // Equatorial radius in metres; this local R hides the resource class R within the method.
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        // For one degree of latitude difference on one meridian, sa2 is about 0.0087265, giving
        // roughly 111319 m.
        d = 2 * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        return (int) d;
    }
}
