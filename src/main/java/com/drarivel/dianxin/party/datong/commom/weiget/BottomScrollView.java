/*
 * ScrollView that, on every scroll change, tells a listener whether the bottom has been reached.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知是否已滚动到底部的ScrollView
 */
public class BottomScrollView extends ScrollView {
    private OnScrollToBottomListener onScrollToBottomListener;

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollToBottomListener != null) {
            // Bottom means scroll offset plus visible height reaches the first child's measured
            // height; e.g. t 600 plus height 400 against a 1000 child gives true. Requires at
            // least one child.
            onScrollToBottomListener.onScrollBottomListener(t + getHeight() >= getChildAt(0).getMeasuredHeight());
        }
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottomListener = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
