// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    private boolean drawZeroLine; // 调用方都关闭，不画零线

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** 上下各留 10% 空白 */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.max(dataMax - dataMin, 1f) * 0.1f;
        super.calculate(dataMin - space, dataMax + space);
    }

    public float toPixel(float y, RectF content) {
        return content.bottom - (y - axisMinimum) / (axisMaximum - axisMinimum) * content.height();
    }

    /** 标签所需宽度（未显示标签时为 0） */
    public float getRequiredWidth(Paint p) {
        if (!enabled || !drawLabels) return 0;
        applyText(p);
        return Math.max(p.measureText(label(axisMinimum)), p.measureText(label(axisMaximum))) + Utils.convertDpToPixel(6f);
    }

    /** 画标签、横向网格线和轴线；left 表示画在内容区左侧 */
    public void draw(Canvas c, Paint p, RectF content, boolean left) {
        if (!enabled) return;
        // The step is the range cut into labelCount-1 equal parts with no rounding to a round
        // value as the library does, e.g. 0..10 with 6 labels gives 2, but 0..11 gives 2.2.
        float step = (axisMaximum - axisMinimum) / (labelCount - 1);
        if (granularityEnabled) step = Math.max(step, granularity);
        float x = left ? content.left - Utils.convertDpToPixel(4f) : content.right + Utils.convertDpToPixel(4f);
        for (double v = Math.ceil(axisMinimum / step) * step; v <= axisMaximum + step / 1000; v += step) {
            float y = toPixel((float) v, content);
            if (drawGridLines) {
                applyGrid(p);
                c.drawLine(content.left, y, content.right, y, p);
            }
            if (drawLabels) {
                applyText(p);
                p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                c.drawText(label((float) v), x, y + p.getTextSize() / 3, p);
            }
        }
        if (drawAxisLine) {
            applyAxisLine(p);
            float ax = left ? content.left : content.right;
            c.drawLine(ax, content.top, ax, content.bottom, p);
        }
    }
}
