/*
 * Custom view drawing a horizontal bar split by a percentage label into a red reached segment, the
 * text, and a grey unreached segment. Its height comes from the text's font metrics plus padding,
 * and setProgress stores the value and schedules a redraw.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带百分比数字的水平进度条（0..100）
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = Color.parseColor("#E0201E");
    private static final int UNREACHED_COLOR = Color.parseColor("#CCCCCC");
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setColor(REACHED_COLOR);
    }

    /**
     * The value is stored as given; invalidate makes onDraw run again with it.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the text's ascent-to-descent span plus vertical padding; resolveSize lets an
        // exact or smaller size from the parent win.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // 已完成部分 | 百分比文字 | 未完成部分
        float reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / 100f;
        barPaint.setColor(REACHED_COLOR);
        canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        // Shifting the baseline by minus half of descent plus ascent centers the glyphs vertically
        // on centerY.
        canvas.drawText(text, reachedEnd + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        // The unreached bar starts after the label and both gaps, and runs to the right padding
        // edge.
        canvas.drawRect(reachedEnd + textWidth + 2 * textOffset, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
    }
}
