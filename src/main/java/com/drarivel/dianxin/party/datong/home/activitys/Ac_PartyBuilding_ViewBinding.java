/*
 * ButterKnife-style view binding for Ac_PartyBuilding: the constructor looks up eleven views by id
 * in the given source view and stores them into the target's fields, and unbind() sets those same
 * fields back to null. The constructor must run first; unbind() then drops the target reference,
 * so a binding can be cleared only once.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;

public class Ac_PartyBuilding_ViewBinding<T extends Ac_PartyBuilding> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once, naming the field, if the id is missing from source, so the target
   * never holds a null for these views after construction.
   */
  @UiThread
  public Ac_PartyBuilding_ViewBinding(T target, View source) {
    this.target = target;

    // qrcode and titleview are stored as plain View with no cast, while the later lookups also
    // check and cast to the declared class.
    target.qrcode = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
    target.titleview = Utils.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefresh.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    target.gv_live = Utils.findRequiredViewAsType(source, R.id.gv_live, "field 'gv_live'", GridView.class);
    target.gv_education = Utils.findRequiredViewAsType(source, R.id.gv_education, "field 'gv_education'", GridView.class);
    target.lv_dynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lv_dynamic'", ListView.class);
    target.iv_settings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the target drop its references to the views.
    target.qrcode = null;
    target.titleview = null;
    target.layRefresh = null;
    target.banner = null;
    target.tv_live = null;
    target.tv_education = null;
    target.tv_dynamic = null;
    target.gv_live = null;
    target.gv_education = null;
    target.lv_dynamic = null;
    target.iv_settings = null;

    // Clearing this last is what makes a repeated unbind() hit the check above.
    this.target = null;
  }
}
