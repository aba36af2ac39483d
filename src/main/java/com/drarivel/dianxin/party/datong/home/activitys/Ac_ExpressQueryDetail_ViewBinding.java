/*
 * Attaches the web view and progress bar from the source view to the target's fields. Both lookups
 * must succeed for construction to finish. unbind drops those references and the target, and
 * allows exactly one call before throwing.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_ExpressQueryDetail_ViewBinding<T extends Ac_ExpressQueryDetail> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ExpressQueryDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    // The progress bar is bound separately from the web view, so the layout must declare both ids
    // or construction fails.
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_content = null;
    target.myProgressBar = null;

    this.target = null;
  }
}
