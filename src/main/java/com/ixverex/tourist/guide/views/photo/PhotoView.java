/*
 * An image view that can be zoomed between 1x and 3x with two fingers, dragged and flung within
 * its bounds. The drawing matrix is the product of two matrices: a base matrix that fits the
 * drawable centred in the view, and a user matrix that collects drags, flings and zooms.
 * applyMatrix combines them and records in mRect where the image lands. The nested Detector turns
 * raw touches into onDrag, onFling and onScale calls. Each of these edits the user matrix and then
 * calls checkBounds, which shifts the image so it covers the view or stays centred. Flings run
 * through an OverScroller that computeScroll steps once per frame.
 */
package com.ixverex.tourist.guide.views.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.ixverex.tourist.guide.gestures.GestureDetector;
import com.ixverex.tourist.guide.gestures.OnGestureListener;

/**
 * 可双指缩放、拖动的图片
 */
public class PhotoView extends ImageView implements OnGestureListener {

    /**
     * Upper limit for the zoom held in mSuppMatrix; the lower limit of 1 is fixed in onScale.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * mBaseMatrix fits the drawable into the view, mSuppMatrix holds the user's pan and zoom on
     * top of it, and mDrawMatrix is their product handed to the ImageView.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Image bounds in view coordinates under mDrawMatrix, refreshed by every applyMatrix and read
     * by checkBounds, onDrag and onFling.
     */
    private final RectF mRect = new RectF();
    private final OverScroller mScroller;
    private final GestureDetector mDetector;
    /**
     * Scroller position already applied to mSuppMatrix, so computeScroll can translate by only the
     * step since the last frame.
     */
    private int mLastFlingX, mLastFlingY;

    public PhotoView(Context context) {
        super(context);
        // The MATRIX scale type makes the ImageView draw with whatever setImageMatrix receives,
        // which applyMatrix relies on.
        setScaleType(ScaleType.MATRIX);
        mScroller = new OverScroller(context);
        mDetector = new Detector(context);
        mDetector.setOnGestureListener(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable makes the fitted base matrix and any zoom stale, so both are rebuilt.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize also discards any zoom and pan.
        resetMatrix();
    }

    /**
     * 图片居中完整显示,并清除缩放
     */
    private void resetMatrix() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // With no drawable, or one without an intrinsic size, the base matrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // Example: a 2000x1000 bitmap in a 1000x1000 view gets scale 0.5 and is moved down 250
            // pixels, so it shows as 1000x500 centred vertically.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the user matrix after the base, so pan distances and zoom focus
        // points are in view pixels, not bitmap pixels.
        mDrawMatrix.postConcat(mSuppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
        }
        setImageMatrix(mDrawMatrix);
    }

    /**
     * 限制图片不能拖出边界,比控件小时居中
     */
    private void checkBounds() {
        // The first pass measures mRect from the current matrices, one translation per axis pulls
        // the image back, and the second pass refreshes mRect and the drawn matrix with the
        // correction.
        applyMatrix();
        mSuppMatrix.postTranslate(fix(mRect.left, mRect.right, getWidth()), fix(mRect.top, mRect.bottom, getHeight()));
        applyMatrix();
    }

    /**
     * Returns the shift needed along one axis. An image no longer than the view is centred: start
     * -50, end 250 and size 400 give (400-300)/2+50 = 100, moving it to 50..350. A longer image is
     * only pulled back over a gap: start 20 gives -20, while start -300, end 700 and size 1000
     * give 300.
     */
    private static float fix(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    /**
     * Only uniform scales and translations are ever posted to mSuppMatrix, so its MSCALE_X entry
     * is the current zoom, which is 1 after a reset.
     */
    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling and asks the parent not to take over the gesture
            // for now; onDrag may hand it back.
            mScroller.forceFinished(true);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDetector.onTouchEvent(ev);
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Panning right while the left edge is already at the view's left, or left while the right
        // edge is at the view's right, means the image cannot move further that way.
        mSuppMatrix.postTranslate(dx, dy);
        checkBounds();
        // 拖到图片左右边缘时交给ViewPager翻页
        if (!mDetector.isScaling() && (dx > 0 && mRect.left >= -1 || dx < 0 && mRect.right <= getWidth() + 1)) {
            // Letting the parent intercept again allows the rest of the swipe to reach it, for
            // example to turn a page.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // The scroller limits are the travel left in each direction. With the image at left -300
        // and right 1300 in a 1000 wide view, x may run from -300 to 300. An axis that fits gives
        // 0..0, so the fling cannot move it.
        int minX = Math.min(0, (int) (getWidth() - mRect.right));
        int maxX = Math.max(0, (int) -mRect.left);
        int minY = Math.min(0, (int) (getHeight() - mRect.bottom));
        int maxY = Math.max(0, (int) -mRect.top);
        // The fling starts at the origin, so computeScroll translates by position changes measured
        // from these zeros.
        mLastFlingX = 0;
        mLastFlingY = 0;
        mScroller.fling(0, 0, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY);
        // Requests a frame, during which computeScroll advances the fling.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Only the change since the last frame is applied, because earlier steps are already
            // in mSuppMatrix; checkBounds then clamps each step.
            mSuppMatrix.postTranslate(mScroller.getCurrX() - mLastFlingX, mScroller.getCurrY() - mLastFlingY);
            mLastFlingX = mScroller.getCurrX();
            mLastFlingY = mScroller.getCurrY();
            checkBounds();
            // Keeps requesting frames until the scroller reports that it has finished.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the resulting zoom to 1..3 and posts only the ratio to reach it. At zoom 2.5 with
        // factor 1.4 the target is 3, so the matrix is scaled by 1.2 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        checkBounds();
    }

    /**
     * 把触摸事件转换为拖动、惯性滑动和缩放
     */
    private static class Detector implements GestureDetector, ScaleGestureDetector.OnScaleGestureListener {

        private final ScaleGestureDetector mScaleDetector;
        /**
         * Distance a finger must travel before a gesture counts as a drag, and the slowest speed
         * that counts as a fling, both scaled for the screen.
         */
        private final float mTouchSlop;
        private final float mMinVelocity;
        private OnGestureListener mListener;
        /**
         * Obtained on ACTION_DOWN and recycled on UP or CANCEL, so it exists only during one
         * gesture.
         */
        private VelocityTracker mVelocityTracker;
        /**
         * Last centroid of the fingers, used as the origin of each drag step.
         */
        private float mLastX, mLastY;
        /**
         * Set once a gesture passes the touch slop, and cleared only by the next ACTION_DOWN.
         */
        private boolean mIsDragging;

        Detector(Context context) {
            mScaleDetector = new ScaleGestureDetector(context, this);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            mTouchSlop = configuration.getScaledTouchSlop();
            mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees every event first, so a move that drives onScale can then be
            // kept from also being reported as a drag.
            mScaleDetector.onTouchEvent(ev);
            // 取所有手指的中心点,抬起的那根手指不算
            int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
            float sumX = 0, sumY = 0;
            int count = 0;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    sumX += ev.getX(i);
                    sumY += ev.getY(i);
                    count++;
                }
            }
            // Example: two fingers at x 100 and 300 give x 200; when the second lifts it is
            // skipped, so x becomes 100.
            float x = sumX / count;
            float y = sumY / count;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                    mIsDragging = false;
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    // When a finger joins or leaves, the centroid jumps, as in the example above.
                    // Resetting the last point here keeps that jump out of the next drag delta.
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - mLastX;
                    float dy = y - mLastY;
                    if (!mIsDragging) {
                        // Until dragging starts mLastX is not advanced, so the slop is tested
                        // against the total movement since the down point, and that whole delta is
                        // delivered on the move that crosses it.
                        mIsDragging = Math.hypot(dx, dy) >= mTouchSlop;
                    }
                    if (mIsDragging) {
                        // During a pinch the position still advances but no drag is sent, so the
                        // image does not pan while zooming.
                        if (!mScaleDetector.isInProgress()) {
                            mListener.onDrag(dx, dy);
                        }
                        mLastX = x;
                        mLastY = y;
                        mVelocityTracker.addMovement(ev);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mIsDragging) {
                        mVelocityTracker.addMovement(ev);
                        // Velocity is in pixels per second, and a fling needs either axis to reach
                        // the system minimum.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float vx = mVelocityTracker.getXVelocity();
                        float vy = mVelocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinVelocity) {
                            mListener.onFling(mLastX, mLastY, vx, vy);
                        }
                    }
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    break;
            }
            // Always consuming the event keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the scale detector go on to report onScale for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
