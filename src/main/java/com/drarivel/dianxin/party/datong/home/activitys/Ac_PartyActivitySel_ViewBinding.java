/*
 * Finds a refresh layout, a list and an image in a root view and stores them in fields of an
 * Ac_PartyActivitySel; unbind later nulls those fields and the target.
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

public class Ac_PartyActivitySel_ViewBinding<T extends Ac_PartyActivitySel> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_PartyActivitySel_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids differ here: srl_refresh comes from layRefresh and lv_info from
    // list_data, so renaming a layout id means editing these lines.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'lv_info'", ListView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srl_refresh = null;
    target.lv_info = null;
    target.iv_null = null;

    this.target = null;
  }
}
