// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;

import java.text.DecimalFormat;

public final class Utils {
    public static float convertDpToPixel(float dp) {
        // Reads the system display density directly, so no Utils.init call is needed, unlike the
        // library.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** 默认数字格式（最多一位小数） */
    public static String formatNumber(float value) {
        return new DecimalFormat("###,###,##0.#").format(value == 0 ? 0 : value); // 不显示 -0
    }

    /** 画文字的画笔（字号单位 dp） */
    public static void textPaint(Paint p, Typeface typeface, float sizeDp, int color) {
        p.setStyle(Paint.Style.FILL);
        p.setPathEffect(null);
        p.setTypeface(typeface);
        p.setTextSize(convertDpToPixel(sizeDp));
        p.setColor(color);
    }

    /** 画线的画笔（线宽单位 dp） */
    public static void linePaint(Paint p, int color, float widthDp, PathEffect effect) {
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        p.setStrokeWidth(convertDpToPixel(widthDp));
        p.setPathEffect(effect);
    }
}
