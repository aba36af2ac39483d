/*
 * Puts the bar chart chart1 into mChart and the line chart chart_party_rank into chart_party_rank
 * on the target, and unbind nulls both. The constructor throws when either id is absent or has
 * another view type. A repeated unbind throws because the stored target is already null.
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

public class Ac_party_rank_ViewBinding<T extends Ac_party_rank> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_party_rank_ViewBinding(T target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.chart_party_rank = Utils.findRequiredViewAsType(source, R.id.chart_party_rank, "field 'chart_party_rank'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChart = null;
    target.chart_party_rank = null;

    this.target = null;
  }
}
