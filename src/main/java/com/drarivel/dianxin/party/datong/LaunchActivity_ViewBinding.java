/*
 * Binds LaunchActivity's welcome, tv_state and rootview fields to views in source by ID; a missing
 * ID or a wrong type throws IllegalStateException naming the field. unbind clears the fields and
 * the target, so a second call throws.
 */
package com.drarivel.dianxin.party.datong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LaunchActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same activity's fields.
    this.target = target;

    target.welcome = Utils.findRequiredView(source, R.id.welcome, "field 'welcome'");
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rootview = Utils.findRequiredView(source, R.id.rootview, "field 'rootview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.welcome = null;
    target.tv_state = null;
    target.rootview = null;

    this.target = null;
  }
}
