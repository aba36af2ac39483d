/*
 * Connects the view fields of an Ac_ParticipateDetail to views found by id in a given root view,
 * and later releases them. The constructor runs on the UI thread once the layout holding those ids
 * exists. unbind is then called once, when the views are no longer needed, and clears every field
 * the constructor set.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollGridView;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollListView;

public class Ac_ParticipateDetail_ViewBinding<T extends Ac_ParticipateDetail> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_ParticipateDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.lv_voice = Utils.findRequiredViewAsType(source, R.id.lv_voice, "field 'lv_voice'", NoScrollListView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gv_photos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gv_photos'", NoScrollGridView.class);
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", NoScrollGridView.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_location = null;
    target.lv_voice = null;
    target.tv_activity = null;
    target.tv_content = null;
    target.gv_photos = null;
    target.gv_video = null;
    target.ll_photo = null;
    target.ll_video = null;
    target.ll_voice = null;

    // Dropping the target reference is what marks this binding as spent for the check above.
    this.target = null;
  }
}
