/*
 * Assigns Ac_Photos' ViewPager content and page label from the views in source, failing with
 * IllegalStateException if either ID is absent or has another type. unbind nulls both fields and
 * drops the target, so a second call throws.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Photos_ViewBinding<T extends Ac_Photos> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Photos_ViewBinding(T target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewPager.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.page = null;

    // After this, unbind throws "Bindings already cleared."
    this.target = null;
  }
}
