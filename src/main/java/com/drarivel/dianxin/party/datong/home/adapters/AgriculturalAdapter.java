/*
 * Shows AgriculturalModel entries as rows with a title, date, synopsis, click count and an
 * optional picture. The constructor builds the image options that getItemView uses, so every
 * picture loads with a placeholder, an error image and memory and disk caching.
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
import com.drarivel.dianxin.party.datong.home.models.AgriculturalModel;

import java.util.ArrayList;

public class AgriculturalAdapter extends BaseAdapter<AgriculturalModel> {

    /**
     * Static, so one options object is shared by every instance; each new adapter replaces it with
     * an identically configured one.
     */
    private static DisplayImageOptions options;

    public AgriculturalAdapter(Context mContext, ArrayList<AgriculturalModel> mList) {
        super(mContext, mList);
        this.mList = mList;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default)            //默认图片
                .showImageForEmptyUri(R.mipmap.ic_default)        //url为空时显示该图片
                .showImageOnFail(R.mipmap.icon_error)            //加载图片出现问题，会显示该图片
                .cacheInMemory(true)                                //缓存用
                .cacheOnDisk(true)                                  //缓存用
                .considerExifParams(true)                           //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_agricultural;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        AgriculturalModel agriculturalModel = mList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_reading = holder.getView(R.id.tv_reading);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        // TextUtils.isEmpty treats null and "" alike, so when the title is null or "" the question
        // text is shown instead, while a title such as "Rice" always wins over the question.
        tv_title.setText(TextUtils.isEmpty(agriculturalModel.getTitle()) ? agriculturalModel.getQuestion() : agriculturalModel.getTitle());
        // Appending "" turns the time, and below the click count, into text whatever their type,
        // so 120 clicks shows as "120".
        tv_date.setText(agriculturalModel.getAddTime() + "");
        tv_content.setText(agriculturalModel.getSynopsis());
        tv_reading.setText(agriculturalModel.getClick() + "");
        // With no picture URL the image view is GONE so the text takes its space; otherwise it is
        // made VISIBLE again, because a reused row view may still be hidden from an earlier item.
        if (TextUtils.isEmpty(agriculturalModel.getVimg())) {
            iv_photo.setVisibility(View.GONE);
        } else {
            iv_photo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(agriculturalModel.getVimg(), iv_photo, options);
        }
        return convertView;
    }
}
