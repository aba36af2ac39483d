/*
 * ButterKnife binding for Ac_Learn_Class: the ViewPager goes into a target field, and two text
 * views are both stored in target fields and wired to the target's onClick through debouncing
 * listeners. The binding keeps its own references to those two views so unbind can detach their
 * listeners after nulling the target fields.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Learn_Class_ViewBinding<T extends Ac_Learn_Class> implements Unbinder {
  protected T target;

  private View tvBxView;
  private View tvXxView;

  @UiThread
  public Ac_Learn_Class_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_bx, "field 'tv_bx' and method 'onClick'");
    // One lookup serves both roles: castView checks that the view found for the click is a
    // TextView before assigning it.
    target.tv_bx = Utils.castView(view, R.id.tv_bx, "field 'tv_bx'", TextView.class);
    tvBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tv_xx' and method 'onClick'");
    target.tv_xx = Utils.castView(view, R.id.tv_xx, "field 'tv_xx'", TextView.class);
    tvXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentPanel = null;
    target.tv_bx = null;
    target.tv_xx = null;

    // Detaching listeners after nulling the fields leaves no click path into the target once
    // unbound.
    tvBxView.setOnClickListener(null);
    tvBxView = null;
    tvXxView.setOnClickListener(null);
    tvXxView = null;

    this.target = null;
  }
}
