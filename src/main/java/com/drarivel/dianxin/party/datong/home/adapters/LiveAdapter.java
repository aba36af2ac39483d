/*
 * Fills each row of a menu list with a MenuBean's icon and name and makes the row open that menu.
 * The base adapter supplies the recycled convertView, its ViewHolder and the backing mList. This
 * class only names the layout and binds one position.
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
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Zbsh;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;

/**
 * 支部生活菜单
 */
public class LiveAdapter extends BaseAdapter<MenuBean> {

    public LiveAdapter(Context context, ArrayList<MenuBean> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_live;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final MenuBean menu = mList.get(position);
        ImageView iv_menu = holder.getView(R.id.iv_menu);
        TextView tv_name = holder.getView(R.id.tv_name);
        // The image value goes through MyStringUtils.isHttpUrl, and the returned string is what
        // the loader fetches.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(menu.getImage()), iv_menu, AppApplication.getOptions());
        tv_name.setText(menu.getName());
        // Set on every bind rather than once because convertView is reused. The lambda captures
        // this position's menu, so a recycled row opens its current item.
        convertView.setOnClickListener(v -> Ac_Zbsh.openMenu(context, menu));
        return convertView;
    }
}
