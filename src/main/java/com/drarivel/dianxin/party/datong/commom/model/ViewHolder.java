/*
 * Row view cache: getView finds a view by ID in the row once, then returns the cached instance.
 */
package com.drarivel.dianxin.party.datong.commom.model;

import android.util.SparseArray;
import android.view.View;

/**
 * 缓存item中的控件
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // An ID absent from the row caches null, so it is searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
