/*
 * Butter Knife view binding for Ac_UpdateName. The constructor finds the name input and the save
 * button in source and assigns them to the activity, and unbind() nulls both. target is cleared at
 * the end, so calling unbind() twice throws IllegalStateException.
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

public class Ac_UpdateName_ViewBinding<T extends Ac_UpdateName> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_UpdateName_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.save = null;

    this.target = null;
  }
}
