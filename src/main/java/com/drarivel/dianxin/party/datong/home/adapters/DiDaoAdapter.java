/*
 * Binds a RecyclerView of guide places, each with an image, a title, an optional address and, once
 * the user's position is known, a straight-line distance. setDatas swaps the list and setLatitude
 * supplies the reference coordinates; both rebind every row. onBindViewHolder loads the image
 * through Universal Image Loader using the shared options and computes the distance with Distance.
 * Row taps go, with their position, to the CustomOnMenuClick passed to the constructor.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.GuideType;

import java.util.ArrayList;

public class DiDaoAdapter extends RecyclerView.Adapter<DiDaoAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private BaseActivity mContext;
    private ArrayList<GuideType> diDaoBeen;
    private CustomOnMenuClick customOnMenuClick;


    private DisplayImageOptions options;

    /**
     * -1 marks an unknown position; if either coordinate is -1, no distance is shown.
     */
    private double lat = -1;
    private double lng = -1;

    public DiDaoAdapter(ArrayList<GuideType> diDaoBeen, Context mContext, CustomOnMenuClick customOnMenuClick) {
        mInflater = LayoutInflater.from(mContext);
        this.diDaoBeen = diDaoBeen;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.mContext = (BaseActivity) mContext;
        this.customOnMenuClick = customOnMenuClick;
        // default_bg is shown while loading, for an empty URI and on failure. Images are cached in
        // memory and on disk. The view is reset before loading, so a recycled row does not show
        // the previous place's picture.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_bg)
                .showImageForEmptyUri(R.drawable.default_bg)
                .showImageOnFail(R.drawable.default_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)//是否考虑JPEC图像方向（EXIF）
                .resetViewBeforeLoading(true)//图片下载前是否重置，复位
                .build();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        View ll_root;
        TextView tv_distance, tv_name, tv_address, lable1, lable2, lable3;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setDatas(ArrayList<GuideType> diDaoBeen) {
        this.diDaoBeen = diDaoBeen;
        notifyDataSetChanged();
    }

    public void setLatitude(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        notifyDataSetChanged();
    }

    @Override
    public DiDaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_didao, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.iv_image = view.findViewById(R.id.iv_image);
        viewHolder.ll_root = view.findViewById(R.id.ll_root);
        viewHolder.tv_address = view.findViewById(R.id.tv_address);
        viewHolder.tv_name = view.findViewById(R.id.tv_name);
        viewHolder.tv_distance = view.findViewById(R.id.tv_distance);
        viewHolder.lable1 = view.findViewById(R.id.lable1);
        viewHolder.lable2 = view.findViewById(R.id.lable2);
        viewHolder.lable3 = view.findViewById(R.id.lable3);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GuideType term = diDaoBeen.get(position);
        holder.iv_image.getLayoutParams();

        holder.tv_name.setText(term.getTitle());
        if (!TextUtils.isEmpty(term.getAddress())) {
            holder.tv_address.setText(term.getAddress());
            holder.tv_address.setVisibility(View.VISIBLE);
        } else {
            holder.tv_address.setVisibility(View.GONE);
        }

        // The image path first goes through MyStringUtils.isHttpUrl, and that call's result is
        // used as the URI.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(term.getImage()), holder.iv_image, options);
        if (lat != -1 && lng != -1) {
            // A place without both coordinate strings gets an INVISIBLE distance field, which
            // keeps its layout space. A non-numeric string makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(term.getLatitude()) && !TextUtils.isEmpty(term.getLongitude())) {
                double gps_latitude = Double.parseDouble(term.getLatitude());
                double gps_longitude = Double.parseDouble(term.getLongitude());
                // Distance returns whole meters, which are divided by 1000 for km; 1234 m shows as
                // "1.234km".
                holder.tv_distance.setText(Distance(lng, lat, gps_longitude, gps_latitude) / 1000f + "km");
                holder.tv_distance.setVisibility(View.VISIBLE);
            } else {
                holder.tv_distance.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tv_distance.setVisibility(View.INVISIBLE);
        }

        // The listener captures the position given at bind time.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnMenuClick.click(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diDaoBeen == null ? 0 : diDaoBeen.size();
    }

    /**
     * 计算两经纬度之间的距离 longit:经度 latit:纬度
     */
    public int Distance(double long1, double lat1, double long2, double lat2) {
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        d = 2 * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        return (int) d;
    }
}
