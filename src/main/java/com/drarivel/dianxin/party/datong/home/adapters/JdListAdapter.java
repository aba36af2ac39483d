/*
 * Fills each row of an education-item list from an EducationModel: a cover image, the title, a
 * description and a play count. getItemResource supplies the row layout to the parent adapter.
 * getItemView receives a holder for that layout, fills its views and returns convertView
 * unchanged.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.util.ArrayList;

public class JdListAdapter extends BaseAdapter<EducationModel> {

    public JdListAdapter(Context context, ArrayList<EducationModel> model) {
        super(context, model);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_educationlist;
    }


    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final EducationModel educationModel = mList.get(position);

        ImageView iv_icon = holder.getView(R.id.iv_icon);

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_playCount = holder.getView(R.id.tv_playCount);


        //给ImageView控件展示图片
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(educationModel.getImage()), iv_icon, AppApplication.getOptions());

        tv_title.setText(educationModel.getFileTitle());
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the fallback 暂无介绍
        // and every recycled row gets fresh text.
        tv_content.setText(TextUtils.isEmpty(educationModel.getDesc()) ? "暂无介绍" : educationModel.getDesc());

        // The play count is concatenated after the 播放: label.
        tv_playCount.setText("播放: " + educationModel.getPlayCount());

        return convertView;

    }

}
