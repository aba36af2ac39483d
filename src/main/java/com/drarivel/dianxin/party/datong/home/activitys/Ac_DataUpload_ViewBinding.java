/*
 * ButterKnife binding for Ac_DataUpload: the constructor finds the form's text views, content
 * input, voice list, video and photo grids and submit button by id and assigns each to the target
 * field of the same name. Every view is required and must match its declared type, including the
 * project's NoScrollListView. unbind sets the same fields back to null.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollListView;

public class Ac_DataUpload_ViewBinding<T extends Ac_DataUpload> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_DataUpload_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.lv_voice = Utils.findRequiredViewAsType(source, R.id.lv_voice, "field 'lv_voice'", NoScrollListView.class);
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.gv_photos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gv_photos'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_location = null;
    target.tv_activity = null;
    target.et_content = null;
    target.lv_voice = null;
    target.gv_video = null;
    target.submit = null;
    target.gv_photos = null;

    this.target = null;
  }
}
