/*
 * Binds views from an inflated layout onto fields of an Ac_Setting (or a subclass) and later
 * releases them. The constructor looks up each id in the given source view and writes the result
 * straight into the target's fields, so those fields must not be private. unbind reverses this by
 * nulling every field the constructor set and then dropping its own reference. Each is meant to
 * run once, constructor first.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Setting_ViewBinding<T extends Ac_Setting> implements Unbinder {
  /**
   * Kept so unbind can reach the same instance; it becomes null after unbind, which is how a
   * repeated call is detected.
   */
  protected T target;

  @UiThread
  public Ac_Setting_ViewBinding(T target, View source) {
    this.target = target;

    target.exit_user = Utils.findRequiredView(source, R.id.exit_user, "field 'exit_user'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_dzz_info = Utils.findRequiredViewAsType(source, R.id.tv_dzz_info, "field 'tv_dzz_info'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.head = Utils.findRequiredView(source, R.id.head, "field 'head'");
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", LinearLayout.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.tv_dzz_info2 = Utils.findRequiredViewAsType(source, R.id.tv_dzz_info2, "field 'tv_dzz_info2'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exit_user = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_dzz_info = null;
    target.tv_region = null;
    target.tv_phone = null;
    target.ll_call = null;
    target.head = null;
    target.ll_nickname = null;
    target.region = null;
    target.password = null;
    target.ll_task = null;
    target.tv_dzz_info2 = null;
    target.tv_integral = null;
    target.tv_username = null;

    // Cleared after the fields so that the guard above trips on any later call.
    this.target = null;
  }
}
