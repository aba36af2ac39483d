/*
 * Shows tip articles, each row with a title, a generation time and an HTML body in a WebView. The
 * WebView handling is the same as the guide adapter's, and the list can be swapped through
 * setDatas.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.TipsBean;

import java.util.ArrayList;

public class TipsAdapter extends BaseAdapter<TipsBean> {
    public TipsAdapter(Context context, ArrayList<TipsBean> datas) {
        super(context, datas);
        this.mList = datas;
    }

    /**
     * Holds the passed list by reference, not as a copy, then asks the view to redraw every row.
     */
    public void setDatas(ArrayList<TipsBean> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_tips;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TipsBean scenicGuideBean = mList.get(position);
        WebView webview = holder.getView(R.id.webview);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_data = holder.getView(R.id.tv_data);
        // Appending an empty string turns any value into text, so a numeric time shows as digits
        // instead of being read as a resource id, and a null shows as the word null.
        tv_title.setText(scenicGuideBean.getTitle() + "");
        tv_data.setText(scenicGuideBean.getGenTime() + "");
        webview.setVerticalScrollBarEnabled(false);
        // Swallow move events so the WebView itself does not scroll
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                // Down, up and all other actions return false, so taps and link clicks still reach
                // the WebView.
                return false;
            }
        });
        webview.loadDataWithBaseURL(null, scenicGuideBean.getContent(), "text/html", "utf-8", null);
        return convertView;
    }
}
