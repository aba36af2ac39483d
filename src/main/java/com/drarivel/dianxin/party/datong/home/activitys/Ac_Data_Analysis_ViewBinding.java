/*
 * ButterKnife binding for Ac_Data_Analysis that routes clicks on three views to the target's
 * single onClick method through DebouncingOnClickListener. Two of the views are also stored in
 * target fields; all three are kept in this binding's own fields so unbind can detach their
 * listeners. unbind nulls the target fields, removes each listener, then clears the target.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Data_Analysis_ViewBinding<T extends Ac_Data_Analysis> implements Unbinder {
  protected T target;

  private View tvHouseholdsView;
  private View tvPeopleNumView;
  private View tvStudyView;

  @UiThread
  public Ac_Data_Analysis_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View with no type cast, since the target field is declared as View.
    view = Utils.findRequiredView(source, R.id.tv_households, "field 'tv_households' and method 'onClick'");
    target.tv_households = view;
    tvHouseholdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peopleNum, "field 'tv_peopleNum' and method 'onClick'");
    target.tv_peopleNum = view;
    tvPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_study has no target field; only this binding keeps it, so its listener can be detached
    // later.
    view = Utils.findRequiredView(source, R.id.tv_study, "method 'onClick'");
    tvStudyView = view;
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

    target.tv_households = null;
    target.tv_peopleNum = null;

    // Removing the listeners drops the anonymous classes' hold on the target after unbind.
    tvHouseholdsView.setOnClickListener(null);
    tvHouseholdsView = null;
    tvPeopleNumView.setOnClickListener(null);
    tvPeopleNumView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;

    this.target = null;
  }
}
