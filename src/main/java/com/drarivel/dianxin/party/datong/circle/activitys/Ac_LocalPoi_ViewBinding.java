/*
 * Binds a list, a linear layout and a text view of the target activity to its fields by view id
 * with ButterKnife; unbind nulls them again and forgets the target.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_LocalPoi_ViewBinding<T extends Ac_LocalPoi> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_LocalPoi_ViewBinding(T target, View source) {
    this.target = target;

    target.pois = Utils.findRequiredViewAsType(source, R.id.pois, "field 'pois'", ListView.class);
    target.ll_local = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", LinearLayout.class);
    target.tv_local = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tv_local'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pois = null;
    target.ll_local = null;
    target.tv_local = null;

    // Dropping the target reference lets the activity be released after unbinding.
    this.target = null;
  }
}
