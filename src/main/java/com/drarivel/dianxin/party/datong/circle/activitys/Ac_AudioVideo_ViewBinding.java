/*
 * Connects the views of an Ac_AudioVideo screen to its fields and later releases them. The
 * constructor looks up each view by id in the given root view and assigns it to the target. unbind
 * sets those same fields to null and drops the target, so it works only once after construction.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_AudioVideo_ViewBinding<T extends Ac_AudioVideo> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_AudioVideo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, naming the field in its message; the
    // AsType calls also cast to the given widget class.
    target.location = Utils.findRequiredView(source, R.id.location, "field 'location'");
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.operation = Utils.findRequiredView(source, R.id.operation, "field 'operation'");
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.playmenun = Utils.findRequiredView(source, R.id.playmenun, "field 'playmenun'");
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.location = null;
    target.tv_location = null;
    target.tv_release = null;
    target.et_content = null;
    target.operation = null;
    target.tv_length = null;
    target.playmenun = null;
    target.iv_audio = null;

    this.target = null;
  }
}
