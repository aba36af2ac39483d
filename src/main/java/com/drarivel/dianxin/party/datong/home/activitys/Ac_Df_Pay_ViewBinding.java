/*
 * ButterKnife binding for Ac_Df_Pay: two text views are assigned to target fields, and the pay
 * button is bound only for clicks, which go to the target's onClick through a debouncing listener.
 * unbind nulls the fields, then detaches the button's listener.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Df_Pay_ViewBinding<T extends Ac_Df_Pay> implements Unbinder {
  protected T target;

  private View btPayView;

  @UiThread
  public Ac_Df_Pay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dzz = Utils.findRequiredViewAsType(source, R.id.tv_dzz, "field 'tv_dzz'", TextView.class);
    // The button has no target field; the binding's own btPayView reference is what lets unbind
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    btPayView = view;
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

    target.tv_name = null;
    target.tv_dzz = null;

    btPayView.setOnClickListener(null);
    btPayView = null;

    this.target = null;
  }
}
