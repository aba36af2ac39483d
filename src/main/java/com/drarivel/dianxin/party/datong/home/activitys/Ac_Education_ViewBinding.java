/*
 * ButterKnife binding for Ac_Education: assigns the ViewPager and the type-menu RecyclerView to
 * target fields by id, and unbind nulls both and the target, throwing if called twice.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Education_ViewBinding<T extends Ac_Education> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Education_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rv_typemenu = Utils.findRequiredViewAsType(source, R.id.rv_typemenu, "field 'rv_typemenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.rv_typemenu = null;

    this.target = null;
  }
}
