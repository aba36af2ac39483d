// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 每个数据集画折线（或三次曲线）和圆点，圆点上方画数值 */
    @Override
    protected void drawData(Canvas c) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            int n = set.getEntryCount();
            float[] xs = new float[n], ys = new float[n];
            Path path = new Path();
            for (int j = 0; j < n; j++) {
                Entry e = set.getEntryForIndex(j);
                xs[j] = xAxis.toPixel(e.getX(), content);
                ys[j] = axisLeft.toPixel(e.getY(), content);
                if (j == 0) {
                    path.moveTo(xs[j], ys[j]);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit at the midpoint x, each at its own end's height.
                    // MPAndroidChart instead derives them from neighbouring points scaled by the
                    // set's cubic intensity, so curves are shaped differently.
                    float mid = (xs[j - 1] + xs[j]) / 2;
                    path.cubicTo(mid, ys[j - 1], mid, ys[j], xs[j], ys[j]);
                } else {
                    path.lineTo(xs[j], ys[j]);
                }
            }
            Utils.linePaint(paint, set.getColor(0), set.getLineWidth(), null);
            c.drawPath(path, paint);
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            for (int j = 0; j < n; j++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                c.drawCircle(xs[j], ys[j], radius, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    c.drawCircle(xs[j], ys[j], radius / 2, paint);
                }
                drawValue(c, set, i, set.getEntryForIndex(j), xs[j], ys[j] - radius);
            }
        }
    }
}
