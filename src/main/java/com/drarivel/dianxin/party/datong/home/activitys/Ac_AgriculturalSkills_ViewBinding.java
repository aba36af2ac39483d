/*
 * Binds three required views from the source view into the activity's fields and clears them on
 * unbind. The constructor performs every lookup at once, and unbind releases the activity so the
 * views are not held after teardown.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_AgriculturalSkills_ViewBinding<T extends Ac_AgriculturalSkills> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_AgriculturalSkills_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefreshLayout.class);
    target.gv_menu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gv_menu'", GridView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because unbind nulls the target, a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layRefresh = null;
    target.gv_menu = null;
    target.iv_null = null;

    this.target = null;
  }
}
