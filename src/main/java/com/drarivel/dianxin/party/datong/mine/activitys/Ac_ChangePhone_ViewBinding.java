/*
 * Butter Knife view binding for Ac_ChangePhone. The constructor finds the code, new-phone and
 * phone inputs, the save button and the validation text by id and stores them in the activity.
 * unbind() nulls them and clears target, so a second unbind() throws.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_ChangePhone_ViewBinding<T extends Ac_ChangePhone> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ChangePhone_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time, not on first use, if the layout lacks the id or the view
    // type differs, so the layout and the activity must agree.
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.newphone = Utils.findRequiredViewAsType(source, R.id.newphone, "field 'newphone'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.bt_validation = Utils.findRequiredViewAsType(source, R.id.bt_validation, "field 'bt_validation'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verification = null;
    target.newphone = null;
    target.save = null;
    target.bt_validation = null;
    target.phone = null;

    this.target = null;
  }
}
