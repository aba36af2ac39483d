/*
 * Contract for gesture detectors that consume touch events, report active scaling, and notify a
 * registered listener.
 */
package com.drarivel.dianxin.party.datong.commom.weiget.photoview.gestures;

import android.view.MotionEvent;

/**
 * 手势监听接口
 */
public interface GestureDetector {

	public boolean onTouchEvent(MotionEvent ev);

	public boolean isScaling();

	public void setOnGestureListener(OnGestureListener listener);
}
