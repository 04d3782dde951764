/*
 * Accepts MotionEvents, reports to a single OnGestureListener, and exposes whether scaling is
 * under way.
 */
package com.ixverex.tourist.guide.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	void setOnGestureListener(OnGestureListener listener);

	boolean isScaling();
}
