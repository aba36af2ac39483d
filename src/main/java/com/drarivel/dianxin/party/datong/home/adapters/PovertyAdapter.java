/*
 * Shows MenuBean entries as coloured tiles, each with a name and an optional image. The
 * constructor pads an odd-length list with one placeholder entry so the count is even. getItemView
 * then picks each tile's background from a fixed set of four colours by position.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;
import java.util.Random;

public class PovertyAdapter extends BaseAdapter<MenuBean> {

    /**
     * These are colour resource ids: rows 0 to 3 use them in order, and later rows draw from the
     * first three only.
     */
    private int colors[] = {R.color.tea9696, R.color.t96d1ea, R.color.t96eae5, R.color.teac596};

    public PovertyAdapter(Context context, ArrayList<MenuBean> data) {
        super(context, data);
        this.mList = data;
        // The placeholder is added to the list that was passed in, so the caller's list grows too.
        // For example, 5 items become 6, while 0 or 4 items stay unchanged.
        if (mList != null && mList.size() % 2 != 0) {
            MenuBean menuBean = new MenuBean();
            menuBean.setName("暂无信息");
            mList.add(menuBean);
        }
    }

    @Override
    public int getItemResource() {
        return R.layout.item_poverty;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MenuBean menuBean = mList.get(position);
        ImageView photo = holder.getView(R.id.photo);
        TextView name = holder.getView(R.id.name);
        View root = holder.getView(R.id.root);
        name.setText(menuBean.getName());
        // A null or empty image hides the ImageView; the other branch sets VISIBLE again because
        // rows are reused.
        if (TextUtils.isEmpty(menuBean.getImage())) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(menuBean.getImage()), photo);
        }
        // Positions 0 to 3 map straight to colors[position].
        switch (position) {
            case 0:
                root.setBackgroundResource(colors[position]);
                break;
            case 1:
                root.setBackgroundResource(colors[position]);
                break;
            case 2:
                root.setBackgroundResource(colors[position]);
                break;
            case 3:
                root.setBackgroundResource(colors[position]);
                break;
            default:
                // nextInt(3) yields 0, 1 or 2, so position 7 might get colors[1]. A new draw
                // happens on every bind, so a row's colour can change each time it is redrawn.
                Random random = new Random();
                int result = random.nextInt(3);
                root.setBackgroundResource(colors[result]);
                break;
        }
        return convertView;
    }
}
