// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/** 图表部件公共属性：开关与文字样式（字号单位 dp） */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected Typeface typeface;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Any size is stored as given, unlike the library, which clamps it to 6..24 dp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    protected void applyText(Paint p) {
        Utils.textPaint(p, typeface, textSize, textColor);
    }
}
