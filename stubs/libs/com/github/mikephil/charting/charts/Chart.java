// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** 折线图与柱状图的公共部分：持有数据，画坐标轴、图例和无数据文字；不处理触摸 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = true; // 调用方都关闭，不画背景
    private int maxVisibleValueCount = 100;
    private float extraRightOffset;
    // 手势相关设置：本替身不处理触摸，仅保存
    private boolean touchEnabled = true, dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true;
    private boolean pinchZoom, doubleTapToZoomEnabled = true, highlightPerDragEnabled = true, autoScaleMinMaxEnabled;
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        // Unlike MPAndroidChart, which returns early on null data, this stub goes straight to
        // calcMinMax, so setData(null) throws a NullPointerException.
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** 按当前数据重算坐标轴范围并重绘 */
    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMaxEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** 不做动画，直接重绘 */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** 不做动画，直接重绘 */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (data == null || data.getEntryCount() == 0) {
            Utils.textPaint(paint, null, 12f, Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        TreeSet<Float> xSet = new TreeSet<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) xSet.add(set.getEntryForIndex(j).getX());
        }
        List<Float> xs = new ArrayList<>(xSet);
        float pad = Utils.convertDpToPixel(10f);
        content.set(pad + axisLeft.getRequiredWidth(paint), pad,
                getWidth() - pad - Utils.convertDpToPixel(extraRightOffset) - axisRight.getRequiredWidth(paint),
                getHeight() - pad - xAxis.getRequiredHeight(paint, xs) - legend.getRequiredHeight());
        // No Description is ever drawn, so getDescription() settings have no visible effect;
        // MPAndroidChart draws the description text in the lower right corner when it is enabled.
        axisLeft.draw(c, paint, content, true);
        axisRight.draw(c, paint, content, false);
        xAxis.draw(c, paint, content, xs);
        drawData(c);
        legend.draw(c, paint, content.left, getHeight() - pad, data);
    }

    /** 画各数据集的条目 */
    protected abstract void drawData(Canvas c);

    /** 用数据集的 IValueFormatter 把数值画在 y 上方；条目总数达到 maxVisibleValueCount 时不画 */
    protected void drawValue(Canvas c, IDataSet<?> set, int dataSetIndex, Entry e, float x, float y) {
        // Values are drawn for every data set whatever its draw-values setting, which
        // MPAndroidChart checks per set before drawing.
        if (data.getEntryCount() >= maxVisibleValueCount) return;
        data.applyValueText(paint);
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        c.drawText(text, x, y - Utils.convertDpToPixel(4f), paint);
    }
}
