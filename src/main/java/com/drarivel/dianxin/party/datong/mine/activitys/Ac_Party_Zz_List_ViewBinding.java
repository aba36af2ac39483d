/*
 * Binds an Ac_Party_Zz_List screen's swipe-refresh layout and list view into its fields, using
 * Butter Knife's Utils, and later clears them. The constructor fills the fields and unbind empties
 * them, so unbind may run only once per binding.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivel.dianxin.party.datong.R;

public class Ac_Party_Zz_List_ViewBinding<T extends Ac_Party_Zz_List> implements Unbinder {
    protected T target;

    @UiThread
    public Ac_Party_Zz_List_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if either view is missing from the source layout or
        // has the wrong type, rather than leaving a null field.
        target.layRefresh = Utils.findRequiredViewAsType(source, R.id.layRefresh, "field 'layRefresh'", SwipeRefreshLayout.class);
        target.list_data = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'list_data'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layRefresh = null;
        target.list_data = null;

        // Dropping the target lets the screen be released and marks this binding as spent.
        this.target = null;
    }
}
