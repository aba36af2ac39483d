/*
 * Coordinates vertical touches between a ViewPager page's ListView and an outer BottomScrollView.
 * Each layout pass looks up the list (child 0) and the scroll view (three levels up) and registers
 * a listener. Once the scroll view reports reaching its bottom, that listener asks ancestors to
 * stop intercepting so the list can scroll. dispatchTouchEvent reapplies that choice on each
 * press, and hands control back to the ancestors when the finger drags down while the list is at
 * its top.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

public class MyViewPager extends ViewPager{
    private ListView listView;
    private LinearLayout linearLayout;
    private BottomScrollView bottomScroll;
    private float lastY = 0;
    private boolean flag = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The casts assume this page hierarchy: a ListView as first child and a BottomScrollView
        // as the great-grandparent.
        listView = (ListView) getChildAt(0);
        bottomScroll = (BottomScrollView) getParent().getParent().getParent();
        linearLayout = (LinearLayout) getParent();


        // Re-registered on every layout, replacing the previous listener.
        bottomScroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom){  flag = true;
                    // The request propagates up the ancestors, so the scroll view stops taking
                    // vertical drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                     flag = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Each new gesture starts from the last reported bottom state, since ancestors
                // clear this request when a press begins.
                if (flag){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = ev.getY();
                // Dragging down while the list is empty or its first visible row touches the top
                // lets the outer scroll view take the gesture again.
                if (curY > lastY && (listView.getChildAt(0) == null || listView.getChildAt(0).getTop() == 0)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Reset so the next gesture records its own start point.
                lastY=0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
