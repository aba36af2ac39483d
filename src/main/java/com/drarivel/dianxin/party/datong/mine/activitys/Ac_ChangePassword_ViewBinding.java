/*
 * Butter Knife view binding for Ac_ChangePassword. The constructor finds five views in source by
 * id and writes them into the activity's fields. unbind() writes null back and drops target, and
 * it can run only once, since a second call finds target null and throws.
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

public class Ac_ChangePassword_ViewBinding<T extends Ac_ChangePassword> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ChangePassword_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted text names the field in that message.
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repassword = Utils.findRequiredViewAsType(source, R.id.repassword, "field 'repassword'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.bt_validation = Utils.findRequiredViewAsType(source, R.id.bt_validation, "field 'bt_validation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verification = null;
    target.password = null;
    target.repassword = null;
    target.save = null;
    target.bt_validation = null;

    this.target = null;
  }
}
