/*
 * Binds views from an activity's layout into its fields and sends clicks on three of them to the
 * activity's onClick, then undoes all of this in unbind. The constructor looks up each view by id
 * under the given root and fails if one is missing or has the wrong type. The three clickable
 * views are also kept here, so unbind can remove their listeners after the target's fields are
 * cleared. Call unbind only once, after binding; a second call throws.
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

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.drarivel.dianxin.party.datong.R;

public class Ac_NewHistoryEducationDetail_ViewBinding<T extends Ac_NewHistoryEducationDetail> implements Unbinder {
  protected T target;

  /**
   * These three hold the clickable views separately from the target, because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  private View ivPraiseView;
  private View tvIntroductionView;
  private View tvPraiseView;

  @UiThread
  public Ac_NewHistoryEducationDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", ViewPager.class);
    // One lookup serves both the field and the listener, and the message names both uses so an
    // error for a missing id shows what needed it.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'iv_praise' and method 'onClick'");
    target.iv_praise = Utils.castView(view, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    ivPraiseView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onClick once.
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step of unbind sets target to null, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;
    target.mMediaController = null;
    target.mVideoLayout = null;
    target.contentPanel = null;
    target.iv_praise = null;
    target.tv_introduction = null;
    target.tv_praise = null;
    target.tv_title = null;
    target.iv_photo = null;

    // Each listener refers to the target activity; clearing them drops that reference so the views
    // no longer hold the activity.
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;

    // This is done last, so the null check above can detect a repeated unbind.
    this.target = null;
  }
}
