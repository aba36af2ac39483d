// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** x 轴：画在内容区下方（调用方都用 BOTTOM），标签画在各条目的 x 处，条目多于 labelCount 时按间隔跳过；
 *  调用方都关闭竖向网格线，故不画 */
public class XAxis extends AxisBase {
    /**
     * Only BOTTOM exists here and the stored position is never read, so labels always go below the
     * content; the library also has top, both-sided and inside positions.
     */
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float toPixel(float x, RectF content) {
        return content.left + (x - axisMinimum) / (axisMaximum - axisMinimum) * content.width();
    }

    private float sin() {
        return Math.abs((float) Math.sin(Math.toRadians(labelRotationAngle)));
    }

    /** 标签所需高度（含旋转），xs 为各条目的 x */
    public float getRequiredHeight(Paint p, List<Float> xs) {
        if (!enabled || !drawLabels) return 0;
        applyText(p);
        float w = 0;
        for (float x : xs) w = Math.max(w, p.measureText(label(x)));
        return p.getTextSize() + w * sin() + Utils.convertDpToPixel(8f);
    }

    public void draw(Canvas c, Paint p, RectF content, List<Float> xs) {
        if (!enabled) return;
        int step = Math.max(1, Math.round(xs.size() / (float) labelCount));
        for (int i = 0; drawLabels && i < xs.size(); i += step) {
            float x = toPixel(xs.get(i), content);
            applyText(p);
            p.setTextAlign(Paint.Align.CENTER);
            String s = label(xs.get(i));
            float cy = content.bottom + (p.getTextSize() + p.measureText(s) * sin()) / 2
                    + Utils.convertDpToPixel(4f);
            c.save();
            c.rotate(labelRotationAngle, x, cy);
            c.drawText(s, x, cy + p.getTextSize() / 3, p);
            c.restore();
        }
        if (drawAxisLine) {
            applyAxisLine(p);
            c.drawLine(content.left, content.bottom, content.right, content.bottom, p);
        }
    }
}
