// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    // 调用方都不画阴影、数值都在柱上方，仅保存
    private boolean drawBarShadow, drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MPAndroidChart draws a grey shadow behind each bar when this is on, but this stub never
     * reads the flag.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /**
     * MPAndroidChart draws values inside the bar tops when this is false, but here the flag is
     * never read.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** x 轴两端各留半个柱宽，使首尾柱子完整显示 */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (fitBars) {
            float half = data.getBarWidth() / 2;
            xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
        }
    }

    @Override
    protected void drawData(Canvas c) {
        float half = data.getBarWidth() / 2;
        float base = axisLeft.toPixel(Math.max(0f, axisLeft.getAxisMinimum()), content);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = xAxis.toPixel(e.getX() - half, content);
                float right = xAxis.toPixel(e.getX() + half, content);
                float top = axisLeft.toPixel(e.getY(), content);
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getColor(j));
                c.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                drawValue(c, set, i, e, (left + right) / 2, top);
            }
        }
    }
}
