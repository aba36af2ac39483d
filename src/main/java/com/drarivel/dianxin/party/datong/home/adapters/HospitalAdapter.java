/*
 * Fills hospital list rows from HospitalModel entries with a short name, level label, doctor
 * count, address and logo. getItemView reads the row views from the holder, writes the text
 * fields, starts an asynchronous logo load with the shared AppApplication options and returns
 * convertView. The rows have no click handling.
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
import com.drarivel.dianxin.party.datong.home.models.HospitalModel;

import java.util.ArrayList;

public class HospitalAdapter extends BaseAdapter<HospitalModel> {

    public HospitalAdapter(Context context, ArrayList<HospitalModel> model) {
        super(context, model);
        // Keeps the given list as mList, which getItemView indexes by position.
        this.mList = model;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_hospital;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final HospitalModel hospitalModel = mList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        TextView tv_lable = holder.getView(R.id.tv_lable);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_address = holder.getView(R.id.tv_address);
        tv_title.setText(hospitalModel.getShortName() + "");
        tv_lable.setText(hospitalModel.getLevelText() + "");
        // If the count is an int, setText(int) would treat it as a string resource id. Appending
        // "" selects the text overload instead.
        tv_num.setText(hospitalModel.getDoctorCount() + "");
        tv_address.setText("地址: " + hospitalModel.getAddress());

        // The logo URL goes through MyStringUtils.isHttpUrl with a fixed host string, and the
        // result becomes the image URI.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(hospitalModel.getLogoUrl(), "http://api.hbjk114.com"), iv_photo, AppApplication.getOptions());

        return convertView;
    }
}
