/*
 * Binds the bar chart with id chart1 to mChart and the line chart with id chart_dj_static to
 * mChart1 on the target, and unbind nulls both. A missing or wrongly typed view makes the
 * constructor throw. A second unbind throws because the target was already cleared.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class Ac_Study_Statistical_ViewBinding<T extends Ac_Study_Statistical> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Study_Statistical_ViewBinding(T target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.chart_dj_static, "field 'mChart1'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChart = null;
    target.mChart1 = null;

    this.target = null;
  }
}
