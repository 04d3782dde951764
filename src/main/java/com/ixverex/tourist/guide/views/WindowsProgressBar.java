/*
 * Spinner view that draws a chain of dots racing round a circle. An endlessly repeating animator
 * moves t from 0 to 1 over mDuration; it starts on attach and is cancelled on detach. Each update
 * stores t and invalidates. onDraw maps t, and lagged copies of it, through an easing curve to
 * distances along a measured arc, centred using the size saved in onSizeChanged.
 */
package com.ixverex.tourist.guide.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixverex.tourist.guide.R;

/**
 * Dots chase round a circle of radius mRadius as t cycles 0 to 1.
 */
public class WindowsProgressBar extends View {
    private int mWidth, mHeight, mRadius, mColor, mDuration;
    private Path mPath;

    private PathMeasure mPathMeasure;
    private float t;
    private Paint mPaint;
    private ValueAnimator valueAnimator;
    private int mPointWidth;

    public WindowsProgressBar(Context context) {
        this(context, null);
    }

    public WindowsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowsProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WindowsProgressBar);
        // Defaults in pixels are radius 50 and dot width 10, with a duration of 2500 ms. Colour
        // defaults to transparent, so the dots stay invisible unless wpb_b_color is set.
        mRadius = ta.getDimensionPixelSize(R.styleable.WindowsProgressBar_wpb_a_radius, 50);
        mColor = ta.getColor(R.styleable.WindowsProgressBar_wpb_b_color, Color.TRANSPARENT);
        mDuration = ta.getInt(R.styleable.WindowsProgressBar_wpb_c_duration, 2500);
        mPointWidth = ta.getDimensionPixelSize(R.styleable.WindowsProgressBar_wpb_d_pointWidth, 10);
        ta.recycle();
        init();
    }

    private void init() {
        //创建Paint
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mPointWidth);
        mPaint.setColor(mColor);
        // Round caps make each 1-pixel segment drawn in onDraw appear as a dot about mPointWidth
        // across.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        mPath = new Path();
        final RectF rect = new RectF(-mRadius, -mRadius, mRadius, mRadius);
        // The arc starts at the top of the circle (-90 degrees) and sweeps clockwise almost all
        // the way round, so distance along it sets each dot's position.
        mPath.addArc(rect, -90, 359.9f);
        mPathMeasure = new PathMeasure(mPath, false);

        valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(mDuration);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                t = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(mWidth / 2, mHeight / 2);
        final Path dst = new Path();
        // Every dot reaches the path's end at the top when t is 1; this point keeps a dot there
        // through the last tenth.
        if (t >= 0.9) {
            canvas.drawPoint(0, -mRadius, mPaint);
        }
        // Each step adds one more trailing dot on the eased arc
        switch ((int) (t / 0.1)) {
            case 0:
                break;
            default:
                // A dot with lag c sits at x = t - c(1 - t), which equals c squared when t = c, so
                // it enters near the start: at t = 0.7, x = 0.49.
                float x = t - 0.7f * (1 - t);
                float v = mPathMeasure.getLength();
                // y = v(2x - x²) eases out: x of 0 gives 0, x of 0.5 gives 0.75v, and x of 1 gives
                // v, the full arc length.
                float y = -v * x * x + 2 * v * x;
                // startWithMoveTo true keeps each 1-pixel piece separate in dst, so the pieces
                // render as distinct dots.
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 6:
                x = t - 0.6f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 5:
                x = t - 0.5f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 4:
                x = t - 0.4f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 3:
                x = t - 0.3f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 2:
                x = t - 0.2f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
            case 1:
                x = t - 0.1f * (1 - t);
                v = mPathMeasure.getLength();
                y = -v * x * x + 2 * v * x;
                mPathMeasure.getSegment(y, y + 1, dst, true);
                break;
        }
        // The lead dot uses t itself, with no lag, and is added for every value of t.
        float x = t;
        float v = mPathMeasure.getLength();
        float y = -v * x * x + 2 * v * x;
        mPathMeasure.getSegment(y, y + 1, dst, true);
        canvas.drawPath(dst, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        valueAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }
}
