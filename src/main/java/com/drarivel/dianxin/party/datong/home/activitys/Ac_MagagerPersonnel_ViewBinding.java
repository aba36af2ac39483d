/*
 * Binds five LineChart views from a layout into fields of an Ac_MagagerPersonnel instance; the
 * constructor looks each one up by id under source, and unbind nulls those fields, which works
 * only once.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.drarivel.dianxin.party.datong.R;

public class Ac_MagagerPersonnel_ViewBinding<T extends Ac_MagagerPersonnel> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_MagagerPersonnel_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // LineChart; the quoted field name labels that error.
    target.chart11 = Utils.findRequiredViewAsType(source, R.id.chart11, "field 'chart11'", LineChart.class);
    target.chart22 = Utils.findRequiredViewAsType(source, R.id.chart22, "field 'chart22'", LineChart.class);
    target.chart33 = Utils.findRequiredViewAsType(source, R.id.chart33, "field 'chart33'", LineChart.class);
    target.chart44 = Utils.findRequiredViewAsType(source, R.id.chart44, "field 'chart44'", LineChart.class);
    target.chart55 = Utils.findRequiredViewAsType(source, R.id.chart55, "field 'chart55'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.chart11 = null;
    target.chart22 = null;
    target.chart33 = null;
    target.chart44 = null;
    target.chart55 = null;

    // Clearing target here makes a second unbind fail at the null check above.
    this.target = null;
  }
}
