/*
 * Renders each guide entry as one list row whose body is an HTML string shown in a WebView. The
 * list can be swapped later through setDatas, and each row sets up its WebView again every time it
 * is bound.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.ScenicGuideBean;

import java.util.ArrayList;

public class ScenicStrategyAdapter extends BaseAdapter<ScenicGuideBean> {
    public ScenicStrategyAdapter(Context context, ArrayList<ScenicGuideBean> datas) {
        super(context, datas);
        this.mList = datas;
    }

    /**
     * Keeps the given list by reference, not as a copy, and then redraws, so later edits to that
     * list show up on the next redraw.
     */
    public void setDatas(ArrayList<ScenicGuideBean> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_scenic_strategy;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ScenicGuideBean scenicGuideBean = mList.get(position);
        WebView webview = holder.getView(R.id.webview);
        webview.setVerticalScrollBarEnabled(false);
        // Swallow move events so the WebView itself does not scroll
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        // With a null base URL the HTML has no origin, so relative links or image paths inside the
        // content do not resolve against any server.
        webview.loadDataWithBaseURL(null, scenicGuideBean.getContent(), "text/html", "utf-8", null);
        return convertView;
    }
}
