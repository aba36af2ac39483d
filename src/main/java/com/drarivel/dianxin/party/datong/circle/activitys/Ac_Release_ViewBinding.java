/*
 * Connects Ac_Release's fields to its layout. The text input, photo grid, location label and
 * release label use typed lookups, while the location and operation rows are untyped Views. A
 * missing ID, or a typed view of another class, throws IllegalStateException naming the field.
 * unbind sets every field to null and forgets the target, so calling it again throws.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Release_ViewBinding<T extends Ac_Release> implements Unbinder {
  protected T target;

  @UiThread
  public Ac_Release_ViewBinding(T target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // gv_photos must be a GridView in the layout, or this line throws.
    target.gv_photos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gv_photos'", GridView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.location = Utils.findRequiredView(source, R.id.location, "field 'location'");
    target.operation = Utils.findRequiredView(source, R.id.operation, "field 'operation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.gv_photos = null;
    target.tv_location = null;
    target.tv_release = null;
    target.location = null;
    target.operation = null;

    this.target = null;
  }
}
