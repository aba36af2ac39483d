/*
 * Connects a Frag_Record to its layout: the constructor finds a list, a swipe-to-refresh layout
 * and an empty-data view inside the source view and stores them on the fragment, and unbind clears
 * those fields again.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Frag_Record_ViewBinding<T extends Frag_Record> implements Unbinder {
  protected T target;

  @UiThread
  public Frag_Record_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // mismatched layout fails here.
    target.lv_jd = Utils.findRequiredViewAsType(source, R.id.lv_jd, "field 'lv_jd'", ListView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.nulldata = Utils.findRequiredView(source, R.id.nulldata, "field 'nulldata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_jd = null;
    target.srl_refresh = null;
    target.nulldata = null;

    this.target = null;
  }
}
