/*
 * Fills Ac_ReleaseVideo's view fields from source at construction and clears them in unbind. The
 * typed lookups (text views, the edit text, the video image) throw IllegalStateException when the
 * ID is missing or the view has another type. location and operation are taken as plain Views, so
 * only their presence is checked. A second unbind throws because the target is already null.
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

public class Ac_ReleaseVideo_ViewBinding<T extends Ac_ReleaseVideo> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ReleaseVideo_ViewBinding(T target, View source) {
    this.target = target;

    target.location = Utils.findRequiredView(source, R.id.location, "field 'location'");
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.operation = Utils.findRequiredView(source, R.id.operation, "field 'operation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its views after unbind.
    target.location = null;
    target.tv_location = null;
    target.tv_release = null;
    target.et_content = null;
    target.iv_video = null;
    target.operation = null;

    this.target = null;
  }
}
