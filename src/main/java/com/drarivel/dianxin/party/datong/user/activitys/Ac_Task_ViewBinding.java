/*
 * Butter Knife binding for Ac_Task. It stores tv_lishi and tv_data in the activity and routes
 * clicks on those two views and on ll_jd to target.onClick. Each view is also kept in a private
 * field, so unbind() can detach its listener and release it. ll_jd is bound only for clicks, so
 * the activity has no field for it.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Task_ViewBinding<T extends Ac_Task> implements Unbinder {
  protected T target;

  private View tvLishiView;
  private View tvDataView;
  private View llJdView;

  @UiThread
  public Ac_Task_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Assigned as a plain View with no cast, so tv_lishi must be declared in Ac_Task as View or a
    // supertype of it.
    view = Utils.findRequiredView(source, R.id.tv_lishi, "field 'tv_lishi' and method 'onClick'");
    target.tv_lishi = view;
    tvLishiView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts runs on the main
    // thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onClick'");
    target.tv_data = view;
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jd, "method 'onClick'");
    llJdView = view;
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

    target.tv_lishi = null;
    target.tv_data = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    tvLishiView.setOnClickListener(null);
    tvLishiView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    llJdView.setOnClickListener(null);
    llJdView = null;

    this.target = null;
  }
}
