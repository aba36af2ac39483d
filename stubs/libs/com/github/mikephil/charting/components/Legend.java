// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/** 图例：画在图表左下方、水平排列（调用方只用这一种布局） */
public class Legend extends ComponentBase {
    /**
     * Each alignment enum has a single constant here, and the stored alignment, orientation and
     * drawInside values are never read by draw, which always lays entries out left to right; the
     * library offers more positions and honors them.
     */
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getRequiredHeight() {
        return enabled ? Utils.convertDpToPixel(Math.max(formSize, textSize) + 6f) : 0;
    }

    /** 每个数据集画一个色块和标签，从 (x, baseline) 起向右 */
    public void draw(Canvas c, Paint p, float x, float baseline, ChartData<?> data) {
        if (!enabled) return;
        float form = Utils.convertDpToPixel(formSize);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            applyText(p);
            p.setColor(set.getColor(0));
            c.drawRect(x, baseline - form, x + form, baseline, p);
            x += form + Utils.convertDpToPixel(3f);
            p.setColor(textColor);
            p.setTextAlign(Paint.Align.LEFT);
            c.drawText(set.getLabel(), x, baseline, p);
            x += p.measureText(set.getLabel()) + Utils.convertDpToPixel(xEntrySpace);
        }
    }
}
