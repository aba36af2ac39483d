/*
 * Binds each DoctorModel to an item_doctor row, filling an avatar, name, title and specialty. The
 * constructor builds one set of image options, and the base adapter takes the layout from
 * getItemResource and then calls getItemView for each position.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.DoctorModel;

import java.util.ArrayList;

public class DoctorAdapter extends BaseAdapter<DoctorModel> {
    /**
     * Built once and reused for every row, so all avatar loads share the same caching, placeholder
     * and rounding rules.
     */
    private DisplayImageOptions op;

    public DoctorAdapter(Context context, ArrayList<DoctorModel> data) {
        super(context, data);
        mList = data;
        // Memory and disk caching avoid refetching avatars when rows scroll back into view.
        // Loading and empty addresses show ic_default, a failed load shows icon_error, and the
        // corner radius is dimen_170 in pixels, cut to an int.
        op = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnLoading(R.mipmap.ic_default)
                .showImageForEmptyUri(R.mipmap.ic_default)
                .showImageOnFail(R.mipmap.icon_error)
                .displayer(new RoundedBitmapDisplayer((int) context.getResources().getDimension(R.dimen.dimen_170)))
                .build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_doctor;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final DoctorModel doctorModel = mList.get(position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_content = holder.getView(R.id.tv_content);
        // The stored image path and a fixed base address go through MyStringUtils.isHttpUrl, and
        // its result is what the loader fetches into iv_head.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(doctorModel.getDoctorImage(),"http://api.clinicservice.example/"), iv_head, op);
        tv_name.setText(doctorModel.getDoctorName());
        tv_number.setText(doctorModel.getDoctorTitle());
        tv_content.setText(doctorModel.getDoctorSpecial());
        return convertView;
    }
}
