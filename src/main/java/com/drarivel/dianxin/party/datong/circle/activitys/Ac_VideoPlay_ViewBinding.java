/*
 * Binds Ac_VideoPlay's video view, background image, round progress bar, prompt text and root view
 * from source. It throws IllegalStateException when an ID is missing or a typed view has another
 * class. unbind nulls the fields and the target, so a second call throws.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.RoundProgressBar;

public class Ac_VideoPlay_ViewBinding<T extends Ac_VideoPlay> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_VideoPlay_ViewBinding(T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    // The field progressbar is bound to the layout ID progress, not to an ID of the same name, and
    // that view must be a RoundProgressBar.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressbar'", RoundProgressBar.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.bg = null;
    target.progressbar = null;
    target.prompt = null;
    target.root = null;

    this.target = null;
  }
}
