/*
 * Binds the comment screen's views to its activity with ButterKnife. The constructor looks up each
 * required view by id in the given root view and stores it in the matching field of the target.
 * unbind clears those fields and drops the target, so it must come after the constructor and may
 * run only once.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_CircleComment_ViewBinding<T extends Ac_CircleComment> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_CircleComment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", ListView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The send control and the empty-data placeholder are bound as plain View, with no cast to a
    // subclass.
    target.send = Utils.findRequiredView(source, R.id.send, "field 'send'");
    target.nulldata = Utils.findRequiredView(source, R.id.nulldata, "field 'nulldata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_comment = null;
    target.srl_refresh = null;
    target.et_content = null;
    target.send = null;
    target.nulldata = null;

    this.target = null;
  }
}
