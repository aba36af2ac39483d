/*
 * Rotates a list of strings vertically through a TextSwitcher. A Handler runs scrollTask every
 * INTERVAL milliseconds; the task advances currentId, sets the next text, and the switcher slides
 * the new line in from below while the old one leaves at the top. A click reports the index
 * currently shown. setTextList shows the first item at once, startAutoScroll must be called to
 * begin rotation, and only stopAutoScroll ends it, because the task reposts itself even when the
 * list is empty.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直轮播的公告文字
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final long INTERVAL = 3000;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * -1 means nothing is shown; the click handler ignores clicks while the index is outside the
     * list.
     */
    private int currentId = -1;
    private OnItemClickListener itemClickListener;
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps back to the start; with 3 items the index runs 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts unconditionally, so the loop keeps running on an empty list until
            // stopAutoScroll removes it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Offsets are fractions of the view's own height: the incoming text moves from one height
        // below into place, the outgoing text from its place to one height above, each over 500
        // ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    public void setTextList(ArrayList<String> list) {
        // The list is kept by reference, so later changes to the caller's list change what
        // rotates.
        textList = list;
        // setCurrentText shows the first item without animation; the next tick then moves to index
        // 1.
        currentId = list.isEmpty() ? -1 : 0;
        if (currentId == 0) {
            setCurrentText(list.get(0));
        }
    }

    public void startAutoScroll() {
        // Removing first keeps repeated calls from queuing a second loop that would double the
        // rotation speed.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
