/*
 * Butter Knife view binding for Ac_Opinion. The constructor finds the opinion text field and the
 * submit button in source and stores them in the activity, and unbind() sets both back to null. A
 * second unbind() throws because target is already cleared.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Opinion_ViewBinding<T extends Ac_Opinion> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Opinion_ViewBinding(T target, View source) {
    this.target = target;

    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.opinion = null;
    target.submit = null;

    this.target = null;
  }
}
