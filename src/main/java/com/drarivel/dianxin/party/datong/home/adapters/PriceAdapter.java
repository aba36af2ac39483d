/*
 * Shows price options with at most one highlighted choice. Each row shows the regular price and,
 * when one is present, a new price. The row whose position equals ops gets the selected background
 * and white text, and every other row gets the normal background and grey text. setOps changes the
 * choice and redraws; getOps reads it back.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.PriceBean;

import java.util.ArrayList;

public class PriceAdapter extends BaseAdapter<PriceBean> {

    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until setOps
     * is called.
     */
    private int ops = -1;

    public PriceAdapter(Context context, ArrayList<PriceBean> data) {
        super(context, data);
    }

    /**
     * Any int is accepted, and a value outside the row range simply highlights nothing. Setting 2
     * highlights the third row, and the redraw restores the previous row to normal.
     */
    public void setOps(int ops) {
        this.ops = ops;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_price;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        PriceBean priceBean = mList.get(position);
        TextView tv_oldprice = holder.getView(R.id.tv_oldprice);
        TextView tv_newprice = holder.getView(R.id.tv_newprice);
        LinearLayout ll_newprice = holder.getView(R.id.ll_newprice);
        LinearLayout root = holder.getView(R.id.root);
        TextView tv_yuan = holder.getView(R.id.tv_yuan);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        tv_oldprice.setText(priceBean.getPrice());
        // INVISIBLE rather than GONE keeps the new-price block's space, so rows line up whether or
        // not they have a new price.
        if (!TextUtils.isEmpty(priceBean.getNewprice())) {
            tv_newprice.setText(priceBean.getNewprice());
            ll_newprice.setVisibility(View.VISIBLE);
        } else {
            ll_newprice.setVisibility(View.INVISIBLE);
        }

        // Both branches set the background and every text colour, because a reused row may still
        // carry the other state.
        if (position == ops) {
            root.setBackgroundResource(R.drawable.price_sel);
            tv_oldprice.setTextColor(context.getResources().getColor(R.color.white));
            tv_newprice.setTextColor(context.getResources().getColor(R.color.white));
            tv_yuan.setTextColor(context.getResources().getColor(R.color.white));
            tv_yuan.setTextColor(context.getResources().getColor(R.color.white));
            tv2.setTextColor(context.getResources().getColor(R.color.white));
            tv3.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            root.setBackgroundResource(R.drawable.price_nol);
            tv_oldprice.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
            tv_newprice.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
            tv_yuan.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
            tv_yuan.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
            tv2.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
            tv3.setTextColor(context.getResources().getColor(R.color.t8f8f8f));
        }

        return convertView;
    }

    /**
     * Returns the current selection, or -1 if none has been set.
     */
    public int getOps() {
        return ops;
    }
}
