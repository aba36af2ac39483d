// Stand-in for com.bigkoo:convenientbanner's OnItemClickListener, written for this project from the app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
