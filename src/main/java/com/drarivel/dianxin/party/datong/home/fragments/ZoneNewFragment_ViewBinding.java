/*
 * Looks up five views of a fragment's layout by id and stores them in the fragment's fields, then
 * clears them again. The constructor fills each field from the given source view; unbind sets the
 * same five fields to null and drops the target, so a binding can be undone once and a second
 * unbind throws.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.drarivel.dianxin.party.datong.R;

public class ZoneNewFragment_ViewBinding<T extends ZoneNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZoneNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view is of another type; the quoted text
    // names the field in that error message.
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", TextView.class);
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callphone = null;
    target.more = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mVideoLayout = null;

    this.target = null;
  }
}
