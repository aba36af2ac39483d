/*
 * Renders home menu rows from MenuBean entries, each with a Chinese name, an English name and an
 * icon, and opens a screen on tap. getItemView takes the row views from the holder, fills them and
 * sets a listener that passes the item's id as parentid and its name as title. The icon is loaded
 * without explicit display options, so the image loader's configured defaults apply.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Government;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_InfoList;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;

public class HomeMenuAdapter extends BaseAdapter<MenuBean> {

    private BaseActivity baseActivity;

    public HomeMenuAdapter(Context context, ArrayList<MenuBean> model) {
        super(context, model);
        this.mList = model;
        // The cast requires the context to be a BaseActivity, or it throws ClassCastException.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_menu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The click listener captures this final bean, so each row's tap uses the item bound at
        // this position when the row was last filled.
        final MenuBean homeMenuModel = mList.get(position);
        ImageView parentPanel = holder.getView(R.id.parentPanel);
        TextView name_cn = holder.getView(R.id.name_cn);
        TextView name_en = holder.getView(R.id.name_en);
        View parentView = holder.getView(R.id.parentView);
        name_cn.setText(homeMenuModel.getName());
        name_en.setText(homeMenuModel.getEnglishname());
        //给ImageView控件展示图片
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(homeMenuModel.getAppicon()), parentPanel);
        //设置item的点击事件
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this exact id opens Ac_Government. Any other id falls through to
                // Ac_InfoList, and both intents carry the same parentid and title extras.
                if (homeMenuModel.getId().equals("2d6c954d1aef4ff3a288be0b4d4b9559")) {
                    Intent intent1 = new Intent(context, Ac_Government.class);
                    intent1.putExtra("parentid", homeMenuModel.getId());
                    intent1.putExtra("title", homeMenuModel.getName());
                    context.startActivity(intent1);
                } else {
                    Intent intent = new Intent(context, Ac_InfoList.class);
                    intent.putExtra("parentid", homeMenuModel.getId());
                    intent.putExtra("title", homeMenuModel.getName());
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
