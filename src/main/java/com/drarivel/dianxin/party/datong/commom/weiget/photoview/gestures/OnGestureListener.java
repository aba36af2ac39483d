/*
 * Callbacks for drag, fling and scale gestures, given deltas, velocities, scale factor and focus
 * coordinates as floats.
 */
package com.drarivel.dianxin.party.datong.commom.weiget.photoview.gestures;

/**
 * 手势监听器
 */
public interface OnGestureListener {

	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}
