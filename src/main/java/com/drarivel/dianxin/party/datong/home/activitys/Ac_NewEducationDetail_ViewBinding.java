/*
 * ButterKnife binding for Ac_NewEducationDetail, a screen with a UniversalVideoView player, its
 * controller and layout, a title, a cover image and a ViewPager. Four views are both stored in
 * target fields and wired to the target's onClick through debouncing listeners: the directory and
 * introduction tabs, the praise text and the praise icon. The binding keeps its own reference to
 * each clickable view so unbind can remove the listeners. unbind nulls all ten target fields
 * first, then detaches those listeners, then clears the target.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class Ac_NewEducationDetail_ViewBinding<T extends Ac_NewEducationDetail> implements Unbinder {
  protected T target;

  private View tvDirectoryView;
  private View tvIntroductionView;
  private View tvPraiseView;
  private View ivPraiseView;

  @UiThread
  public Ac_NewEducationDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here field names differ from the ids they bind: mVideoLayout from video_layout,
    // mMediaController from media_controller, and below mVideoView from videoView.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each clickable view is found once; castView checks its type for the field, and the same
    // object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tv_directory' and method 'onClick'");
    target.tv_directory = Utils.castView(view, R.id.tv_directory, "field 'tv_directory'", TextView.class);
    tvDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction' and method 'onClick'");
    target.tv_introduction = Utils.castView(view, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'onClick'");
    target.tv_praise = Utils.castView(view, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // The praise icon and the praise text both call the same onClick, so the target tells them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'iv_praise' and method 'onClick'");
    target.iv_praise = Utils.castView(view, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoLayout = null;
    target.mMediaController = null;
    target.tv_title = null;
    target.tv_directory = null;
    target.tv_introduction = null;
    target.tv_praise = null;
    target.mVideoView = null;
    target.iv_photo = null;
    target.iv_praise = null;
    target.contentPanel = null;

    // Listeners are detached through the binding's own references, since the target fields were
    // just nulled.
    tvDirectoryView.setOnClickListener(null);
    tvDirectoryView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;

    this.target = null;
  }
}
