/*
 * Looks up the dialog's update progress bar in the source view when constructed and clears that
 * field on unbind.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class DownDialog_ViewBinding<T extends DownDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DownDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or not a NumberProgressBar.
    target.updateProgressbar = Utils.findRequiredViewAsType(source, R.id.update_progressbar, "field 'updateProgressbar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target below makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateProgressbar = null;

    this.target = null;
  }
}
