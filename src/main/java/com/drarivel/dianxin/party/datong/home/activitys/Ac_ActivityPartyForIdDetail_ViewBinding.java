/*
 * ButterKnife binding for Ac_ActivityPartyForIdDetail. The constructor looks up each required view
 * in source by id and assigns it to the matching field on the target; a missing or wrongly typed
 * view stops binding. unbind nulls those fields and the stored target, so the activity drops its
 * view references.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_ActivityPartyForIdDetail_ViewBinding<T extends Ac_ActivityPartyForIdDetail> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ActivityPartyForIdDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.bt_go = Utils.findRequiredViewAsType(source, R.id.bt_go, "field 'bt_go'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so each binding can be unbound only once; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_state = null;
    target.tv_content = null;
    target.bt_go = null;

    // Clearing the target last is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}
