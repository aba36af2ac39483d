/*
 * Binds the swipe-refresh container and the list view into the target's fields. It throws at
 * construction if either view is absent. unbind nulls both fields and the target, and a repeated
 * unbind raises IllegalStateException.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Djdt_ViewBinding<T extends Ac_Djdt> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Djdt_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class, so a layout view of another type fails here
    // with the field name in the message.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.lv_djdt = Utils.findRequiredViewAsType(source, R.id.lv_djdt, "field 'lv_djdt'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srl_refresh = null;
    target.lv_djdt = null;

    this.target = null;
  }
}
