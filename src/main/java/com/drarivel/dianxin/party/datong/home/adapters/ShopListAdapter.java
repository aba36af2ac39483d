/*
 * Binds each shop row to a single image taken from the model's resource id. No other field of the
 * model is shown.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.ShopModle;

import java.util.ArrayList;

public class ShopListAdapter extends BaseAdapter<ShopModle> {
    public ShopListAdapter(Context context, ArrayList<ShopModle> datas) {
        super(context, datas);
        this.mList = datas;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_shoplist;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ShopModle shopModle = mList.get(position);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        // setImageResource takes an int resource reference, so getImage must give a drawable id
        // rather than a URL or a file path.
        iv_photo.setImageResource(shopModle.getImage());

        return convertView;
    }
}
