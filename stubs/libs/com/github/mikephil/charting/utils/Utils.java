// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

public final class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** 默认数字格式（最多一位小数） */
    public static String formatNumber(float value) {
        return new DecimalFormat("###,###,##0.#").format(value == 0 ? 0 : value); // 不显示 -0
    }
}
