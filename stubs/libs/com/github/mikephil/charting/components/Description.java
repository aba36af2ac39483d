// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.components;

/** 图表描述文字；调用方只关闭它，故不绘制 */
public class Description extends ComponentBase {
}
