/*
 * ButterKnife binding for Ac_Learning: the constructor assigns the editor icon, root view, refresh
 * layout, empty-data view and ListView to target fields by id, and unbind nulls all five and the
 * target.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Learning_ViewBinding<T extends Ac_Learning> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Learning_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_editor = Utils.findRequiredViewAsType(source, R.id.iv_editor, "field 'iv_editor'", ImageView.class);
    // root and nulldata are fetched without a type cast, so any view type with these ids is
    // accepted.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.nulldata = Utils.findRequiredView(source, R.id.nulldata, "field 'nulldata'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_editor = null;
    target.root = null;
    target.refresh = null;
    target.nulldata = null;
    target.listview = null;

    this.target = null;
  }
}
