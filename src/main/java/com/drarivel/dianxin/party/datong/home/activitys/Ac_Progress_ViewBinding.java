/*
 * Binds three TextViews and a ViewPager of an Ac_Progress, sending each TextView's clicks to the
 * target's single onClick method. The constructor looks up and casts each clickable view, then
 * stores it both in the target and in a private field. unbind must follow once, on the same
 * instance.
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

public class Ac_Progress_ViewBinding<T extends Ac_Progress> implements Unbinder {
  protected T target;

  /**
   * Kept because unbind nulls the target's fields first and still needs these views to remove
   * their listeners.
   */
  private View tvProductionView;
  private View tvLifeView;
  private View tvPointedView;

  @UiThread
  public Ac_Progress_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_production, "field 'tv_production' and method 'onClick'");
    target.tv_production = Utils.castView(view, R.id.tv_production, "field 'tv_production'", TextView.class);
    tvProductionView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap calls onClick once. All three views share that onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "field 'tv_life' and method 'onClick'");
    target.tv_life = Utils.castView(view, R.id.tv_life, "field 'tv_life'", TextView.class);
    tvLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pointed, "field 'tv_pointed' and method 'onClick'");
    target.tv_pointed = Utils.castView(view, R.id.tv_pointed, "field 'tv_pointed'", TextView.class);
    tvPointedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_production = null;
    target.tv_life = null;
    target.tv_pointed = null;
    target.contentPanel = null;

    // Removing the listeners drops their captured target, so a later click cannot reach a cleared
    // activity.
    tvProductionView.setOnClickListener(null);
    tvProductionView = null;
    tvLifeView.setOnClickListener(null);
    tvLifeView = null;
    tvPointedView.setOnClickListener(null);
    tvPointedView = null;

    this.target = null;
  }
}
