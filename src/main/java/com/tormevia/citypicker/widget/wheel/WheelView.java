/*
 * A vertical wheel picker drawn directly on a canvas. mCurrentItem is the row on the centre line
 * and mOffset is the pixel shift of all rows from their resting place. doScroll adds drag or fling
 * movement to the offset, moves the current item one step per full row height and keeps the
 * remainder, notifying listeners whenever the item changes. Flings and snapping use a Scroller
 * whose position computeScroll turns into doScroll deltas. Once movement stops, justify snaps to
 * the nearest row. Row height is twice the text size.
 */
package com.tormevia.citypicker.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 */
public class WheelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Notified from changeItem only when the index actually changes, including changes made
     * through setCurrentItem.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Rows that fit in the measured height; onDraw also draws one extra row above and below so
     * rows slide in without a gap.
     */
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private int mTextColor = 0xFF333333;
    /**
     * In pixels, converted from sp, with a default of 16sp.
     */
    private float mTextSize;
    private int mOffset;// 滚动偏移,正数表示向下
    /**
     * Scroller y already passed to doScroll, so computeScroll hands on only the new step.
     */
    private int mLastScrollY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching the wheel stops a fling or snap in progress.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so it is negated; dragging down
                // raises the offset and moves towards earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                // The fling runs from 0 within ±100000 pixels, and computeScroll turns its
                // progress into item changes, so these limits are not item bounds.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -100000, 100000);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    /**
     * @param size 单位sp
     */
    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Stopping the scroller and zeroing the offset places the chosen item exactly on the
        // centre line.
        mScroller.forceFinished(true);
        mOffset = 0;
        changeItem(index);
    }

    /**
     * index must lie within the adapter's range, because onDraw reads the adapter at it directly.
     */
    private void changeItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        if (old != index) {
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        return (int) (mTextSize * 2);
    }

    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mOffset += delta;
        // Integer division rounds towards zero, so a remainder smaller than a row stays in
        // mOffset. With row height 60, offset 10 and delta 140, the offset becomes 150, items
        // becomes 2 and the offset 30, so the current item moves back 2 rows.
        int items = mOffset / itemHeight;
        mOffset -= items * itemHeight;
        int pos = mCurrentItem - items;
        if (mCyclic) {
            // Cyclic wheels wrap both ways: with 5 items, position -1 becomes 4.
            pos = (pos % count + count) % count;
        } else {
            pos = Math.max(0, Math.min(count - 1, pos));
            // At either end the offset is dropped when it would pull past the edge, so the first
            // item cannot be dragged below the centre or the last above it.
            if (pos == 0 && mOffset > 0 || pos == count - 1 && mOffset < 0) {
                mOffset = 0;
            }
        }
        changeItem(pos);
    }

    /**
     * 停止滚动后对齐到最近的一项
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int distance = -mOffset;
        // Snaps to the nearer row. With row height 60, offset 40 needs +20 to reach the next row,
        // while offset 20 needs -20 back to zero. The snap goes through doScroll, which changes
        // the item when the full row is reached.
        if (mOffset > itemHeight / 2) {
            distance = itemHeight - mOffset;
        } else if (mOffset < -itemHeight / 2) {
            distance = -itemHeight - mOffset;
        }
        if (distance != 0) {
            mLastScrollY = 0;
            // A 300 ms animation that computeScroll applies step by step.
            mScroller.startScroll(0, 0, 0, distance, 300);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Snaps on release only if no fling started; otherwise computeScroll snaps when the fling
        // ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            doScroll(y - mLastScrollY);
            mLastScrollY = y;
            // When the scroller stops, justify starts a snap; the snap in turn ends with a
            // distance of zero, which ends the cycle.
            if (mScroller.isFinished()) {
                justify();
            } else {
                invalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for the visible rows times the row height, within the parent's limit; width
        // takes what the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getItemHeight() * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xFFDDDDDD);
        // The two lines mark a selection band one row tall around the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        int count = getItemsCount();
        // One row beyond half the visible count on each side covers rows sliding in while mOffset
        // is not zero; with 5 visible, rows -3..3 are drawn.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic && count > 0) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            float y = centerY + i * itemHeight + mOffset;
            mPaint.setTextSize(mTextSize);
            float width = mPaint.measureText(text);
            // 文字太长时缩小字号
            if (width > getWidth()) {
                mPaint.setTextSize(mTextSize * getWidth() / width);
            }
            mPaint.setColor(mTextColor);
            // Opacity fades with distance from the centre, down to 20%. With half 3 and row height
            // 60, a row 90 pixels away gets 1 - 90/180 = 0.5, so alpha 127.
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(y - centerY) / (itemHeight * half))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centres the text vertically on y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
