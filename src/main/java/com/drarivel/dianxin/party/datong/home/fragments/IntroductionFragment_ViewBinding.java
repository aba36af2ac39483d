/*
 * Binds the title, date and introduction TextViews of an IntroductionFragment from its view so the
 * fragment can fill them after binding. unbind nulls the three fields and the stored target. Each
 * lookup throws if its id is missing or is not a TextView, and a second unbind throws because
 * target is already null.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class IntroductionFragment_ViewBinding<T extends IntroductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_date = null;
    target.tv_introduction = null;

    this.target = null;
  }
}
