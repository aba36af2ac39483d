// Stand-in for com.bigkoo:convenientbanner's Holder, written for this project from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

// 一页轮播图: 先 createView, 再 UpdateUI 填数据
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
