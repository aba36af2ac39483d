/*
 * Lists OrderModel orders. Each row shows the order number, name, phone, date, current and
 * original prices, and a status label. The status code also decides which single action button,
 * pay, delete or apply, is visible, or hides the whole menu bar. Button taps are forwarded with
 * the row position to the CustomOnMenuClick given through setCustomOnMenuClick. That callback must
 * be set before any tap, because the listeners call it directly.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.mine.beans.OrderModel;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter<OrderModel>{
    /**
     * One callback is shared by every row. It stays null until setCustomOnMenuClick is called.
     */
    private CustomOnMenuClick customOnMenuClick;

    public OrderAdapter(Context context, ArrayList<OrderModel> data) {
        super(context, data);
        this.mList = data;
    }

    public void setCustomOnMenuClick(CustomOnMenuClick customOnMenuClick) {
        this.customOnMenuClick = customOnMenuClick;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_order;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        OrderModel orderModel=mList.get(position);
        TextView tv_ordernum=holder.getView(R.id.tv_ordernum);
        TextView state=holder.getView(R.id.state);
        TextView pricenum=holder.getView(R.id.pricenum);

        TextView tv_title=holder.getView(R.id.tv_title);
        TextView phonenum=holder.getView(R.id.phonenum);
        TextView date=holder.getView(R.id.date);
        TextView applyfor=holder.getView(R.id.applyfor);
        TextView tv_newprice=holder.getView(R.id.tv_newprice);
        TextView tv_oldprice=holder.getView(R.id.tv_oldprice);
        TextView actual=holder.getView(R.id.actual);

        TextView delete=holder.getView(R.id.delete);
        TextView pay=holder.getView(R.id.pay);
        LinearLayout ll_menu=holder.getView(R.id.ll_menu);

        // setFlags replaces every paint flag with just strike-through and anti-aliasing, so the
        // original price is drawn crossed out.
        tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_ordernum.setText(orderModel.getSn());
        tv_title.setText(orderModel.getName());
        phonenum.setText(orderModel.getPhone());
        // Keeps only the text before the first space, so "day time" shows as "day". If createDate
        // has no space, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        date.setText(orderModel.getCreateDate().substring(0,orderModel.getCreateDate().indexOf(" ")));
        // amount is shown as both the new and the actual price. amount1 is shown as the
        // struck-through old price and in pricenum.
        tv_newprice.setText(orderModel.getAmount()+"");
        tv_oldprice.setText(orderModel.getAmount1()+"");
        actual.setText(orderModel.getAmount()+"");
        pricenum.setText(orderModel.getAmount1()+"");

        // Codes 2, 4, 6 and 7 hide the menu bar and set only the label. A code that matches no
        // case changes neither the label nor the menu, so the row keeps whatever that view last
        // showed.
        switch (orderModel.getStatus()){
            // Unpaid orders show only the pay button, labelled as pay now.
            case "1":
                ll_menu.setVisibility(View.VISIBLE);
                state.setText("未支付");
                pay.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                applyfor.setVisibility(View.GONE);

                pay.setText("立即支付");

                break;
            case "2":
                ll_menu.setVisibility(View.GONE);
                state.setText("充值中");
                break;
            // Completed orders show only the delete-order button.
            case "3":
                ll_menu.setVisibility(View.VISIBLE);
                state.setText("已完成");
                pay.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                applyfor.setVisibility(View.GONE);

                delete.setText("删除订单");
                break;
            case "4":
                ll_menu.setVisibility(View.GONE);
                state.setText("已取消");
                break;
            // Failed recharges show only the apply button, whose text comes from the layout.
            case "5":
                ll_menu.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                applyfor.setVisibility(View.VISIBLE);
                state.setText("充值失败");
                break;
            case "6":
                ll_menu.setVisibility(View.GONE);
                state.setText("已退款");
                break;
            case "7":
                ll_menu.setVisibility(View.GONE);
                state.setText("退款中，等待审核");
                break;

        }


        // All three buttons report to the same callback, which passes the tapped view so the
        // receiver can tell which action was chosen.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final, so each tap reports the row this listener was bound for.
                // Binding again replaces the listener.
                customOnMenuClick.click(view,position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customOnMenuClick.click(view,position);
            }
        });
        applyfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customOnMenuClick.click(view,position);
            }
        });
        return convertView;
    }
}
