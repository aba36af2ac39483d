/*
 * Wires an Ac_Zbsh screen's grid, image, text and refresh views into the activity's fields by id
 * and routes clicks on ll_view to the activity's onClick. The listener is a debouncing one, so it
 * passes the view on to onClick without filtering. unbind undoes this in one pass: it clears the
 * fields, removes the listener, and forgets the target, after which calling it again throws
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

public class Ac_Zbsh_ViewBinding<T extends Ac_Zbsh> implements Unbinder {
  protected T target;

  private View view2131689797;

  @UiThread
  public Ac_Zbsh_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_zbsh = Utils.findRequiredViewAsType(source, R.id.gv_zbsh, "field 'gv_zbsh'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ll_view, "field 'll_view' and method 'onClick'");
    target.ll_view = view;
    // Kept so unbind can remove the listener even though ll_view on the target is set to null
    // first.
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zbsh = Utils.findRequiredViewAsType(source, R.id.iv_zbsh, "field 'iv_zbsh'", ImageView.class);
    target.tv_zbsh = Utils.findRequiredViewAsType(source, R.id.tv_zbsh, "field 'tv_zbsh'", TextView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_zbsh = null;
    target.ll_view = null;
    target.iv_zbsh = null;
    target.tv_zbsh = null;
    target.layRefresh = null;

    // Detaching the listener lets the view stop referring to the target activity.
    view2131689797.setOnClickListener(null);
    view2131689797 = null;

    this.target = null;
  }
}
