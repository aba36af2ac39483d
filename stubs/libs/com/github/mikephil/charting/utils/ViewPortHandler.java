// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API) written for this project.
package com.github.mikephil.charting.utils;

/** Only passed to IValueFormatter; holds nothing here. */
public class ViewPortHandler {
}
