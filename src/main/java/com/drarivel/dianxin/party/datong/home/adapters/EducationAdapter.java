/*
 * Shows a tile for each MenuBean and opens a screen chosen by the menu's id when a tile is tapped.
 * Tile backgrounds follow a repeating five-colour cycle. The base adapter builds rows from
 * item_xxjy through getItemResource and calls getItemView for each position. That method sets the
 * icon, name and background, then attaches a click listener that captures that row's MenuBean.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Education;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Government;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learning;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_StudyingHistory;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Task;

import java.util.ArrayList;

public class EducationAdapter extends BaseAdapter<MenuBean> {
    /**
     * Colours are picked by position modulo the array length, so adding or removing entries
     * changes how long the cycle is.
     */
    private Integer[] color = {
            R.color.tf6a71b,
            R.color.t8ab921,
            R.color.t17a0e6,
            R.color.t00c9c0,
            R.color.td54240
    };

    public EducationAdapter(Context context, ArrayList<MenuBean> data) {
        super(context, data);
        mList = data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_xxjy;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        View item_root = holder.getView(R.id.item_root);
        View ll_bg = holder.getView(R.id.ll_bg);
        final MenuBean menuModel = mList.get(position);
        ImageView iv_isopen = holder.getView(R.id.iv_isopen);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_menu = holder.getView(R.id.iv_menu);

        // Position 7 gives 7 % 5 = 2, so the third colour, t17a0e6, is used, and positions 0 and 5
        // share the first.
        ll_bg.setBackgroundResource(color[position % color.length]);

        // Icons use the application-wide display options from AppApplication.getOptions rather
        // than a set kept in this adapter.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(menuModel.getImage()), iv_menu, AppApplication.getOptions());
        // Hidden on every bind, so a recycled row never keeps the indicator visible.
        iv_isopen.setVisibility(View.GONE);
        tv_name.setText(menuModel.getName());

        // A new listener is set on every bind, replacing the one from the view's previous
        // position. It holds this position's menuModel, so a recycled view still opens the screen
        // for its current menu.
        item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four of the fixed ids open their own screen, passing the menu's id as parentid
                // and its name as title.
                switch (menuModel.getId()) {
                    case "5a7ef43c48ad4e59bfa73fcc6355ea2d":
                        Intent intent1 = new Intent(context, Ac_Education.class);
                        intent1.putExtra("parentid", menuModel.getId());
                        intent1.putExtra("title", menuModel.getName());
                        context.startActivity(intent1);
                        break;
                    case "b29a12bd6cc241a98f8025100b2d01d4":
                        Intent intent2 = new Intent(context, Ac_StudyingHistory.class);
                        intent2.putExtra("parentid", menuModel.getId());
                        intent2.putExtra("title", menuModel.getName());
                        context.startActivity(intent2);
                        break;
                    case "98d62e969dc2483a9af2999ad7aaf734":
                        Intent intent3 = new Intent(context, Ac_Learning.class);
                        intent3.putExtra("parentid", menuModel.getId());
                        intent3.putExtra("title", menuModel.getName());
                        context.startActivity(intent3);
                        break;
                    case "56c0492c4ef247eca97844f15e64c3af":
                        Intent intent4 = new Intent(context, Ac_Government.class);
                        intent4.putExtra("parentid", menuModel.getId());
                        intent4.putExtra("title", menuModel.getName());
                        context.startActivity(intent4);
                        break;
                    // This id opens Ac_Task without any extras, unlike every other branch.
                    case "e10f1415e65e496685c9d06c0826b03d":
                        Intent intent5 = new Intent(context, Ac_Task.class);
                        context.startActivity(intent5);
                        break;
                    // Any other id gets the same screen and extras as the Ac_Government case, so a
                    // menu added on the data side still opens somewhere.
                    default:
                        Intent intent6 = new Intent(context, Ac_Government.class);
                        intent6.putExtra("parentid", menuModel.getId());
                        intent6.putExtra("title", menuModel.getName());
                        context.startActivity(intent6);
                }
            }
        });
        return convertView;
    }
}
