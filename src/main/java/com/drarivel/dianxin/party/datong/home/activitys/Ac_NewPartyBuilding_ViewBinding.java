/*
 * Binds four view fields of an Ac_NewPartyBuilding target to views found under a source view, and
 * clears them again on unbind. The constructor fills the fields, and unbind works only once,
 * because it then clears the stored target.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.AutoScrollTextView;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;

public class Ac_NewPartyBuilding_ViewBinding<T extends Ac_NewPartyBuilding> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_NewPartyBuilding_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the error raised when the view is missing or of another type.
    target.gv_home = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gv_home'", GridView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefresh.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.text_switcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'text_switcher'", AutoScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_home = null;
    target.layRefresh = null;
    target.banner = null;
    target.text_switcher = null;

    // Clearing target makes any later unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
