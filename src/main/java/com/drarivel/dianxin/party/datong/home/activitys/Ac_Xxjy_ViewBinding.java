/*
 * Binds the views of an Ac_Xxjy screen into the activity's fields and sends clicks on ll_renwu to
 * the activity's onClick through a debouncing listener. The constructor looks each view up by id
 * in source, and the Required lookups raise an error when a view is absent. unbind then nulls
 * those fields, detaches the click listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;

public class Ac_Xxjy_ViewBinding<T extends Ac_Xxjy> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view apart from target.ll_renwu so unbind can still reach it after the
   * field is nulled.
   */
  private View view2131689793;

  @UiThread
  public Ac_Xxjy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_xxjy = Utils.findRequiredViewAsType(source, R.id.gv_xxjy, "field 'gv_xxjy'", GridView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefresh.class);
    target.tv_wdrw = Utils.findRequiredViewAsType(source, R.id.tv_wdrw, "field 'tv_wdrw'", TextView.class);
    target.iv_xxjy = Utils.findRequiredViewAsType(source, R.id.iv_xxjy, "field 'iv_xxjy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_renwu, "field 'll_renwu' and method 'onClick'");
    target.ll_renwu = view;
    view2131689793 = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_xxjy = null;
    target.layRefresh = null;
    target.tv_wdrw = null;
    target.iv_xxjy = null;
    target.ll_renwu = null;

    view2131689793.setOnClickListener(null);
    view2131689793 = null;

    this.target = null;
  }
}
