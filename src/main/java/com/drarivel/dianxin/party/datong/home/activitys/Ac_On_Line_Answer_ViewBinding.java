/*
 * Binds the question EditText and submit Button of the target activity from a view tree, and
 * unbind clears them again. The constructor must run on the UI thread before the fields are read.
 * unbind may run only once, since a second call finds target null and throws.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_On_Line_Answer_ViewBinding<T extends Ac_On_Line_Answer> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_On_Line_Answer_ViewBinding(T target, View source) {
    this.target = target;

    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_question = null;
    target.btn_submit = null;

    this.target = null;
  }
}
