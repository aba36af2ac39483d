/*
 * Shows bookable products as rows with a title and a picture, laid out by
 * item_reservation_service. Rows read from the list that BaseAdapter keeps, and the constructor
 * stores nothing more.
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
import com.drarivel.dianxin.party.datong.home.models.ReservationServiceModel;

import java.util.ArrayList;

public class ReservationServiceAdapter extends BaseAdapter<ReservationServiceModel> {

    public ReservationServiceAdapter(Context context, ArrayList<ReservationServiceModel> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_reservation_service;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ReservationServiceModel reservationServiceModel = mList.get(position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(reservationServiceModel.getProductName());
        // The URI is what MyStringUtils.isHttpUrl returns for the product image path together with
        // a fixed host string. No options are given, so the ImageLoader's defaults apply.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(reservationServiceModel.getProductImgUrl(),
                "http://api.booking-host.example/"), iv_head);
        return convertView;
    }

}
