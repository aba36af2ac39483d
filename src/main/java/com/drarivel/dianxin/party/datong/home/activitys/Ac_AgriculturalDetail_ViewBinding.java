/*
 * ButterKnife binding for Ac_AgriculturalDetail: the constructor assigns the refresh layout, the
 * WebView and two text views to the target's fields by id, and unbind nulls them again. A missing
 * or wrongly typed view fails the binding.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_AgriculturalDetail_ViewBinding<T extends Ac_AgriculturalDetail> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_AgriculturalDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefreshLayout.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layRefresh = null;
    target.contentPanel = null;
    target.tv_title = null;
    target.tv_date = null;

    this.target = null;
  }
}
