// Stand-in for the bottom track view library's clip track: a bar with the chosen range drawn inside a border;
// dragging the range's left or right edge and lifting the finger reports the new range through d (left) or e (right).
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

/**
 * Keeps a max, a start and an end, and draws the start..end range as a bordered band; a press
 * picks the nearer edge, each move clamps that edge between 0, the other edge and max, and lifting
 * calls d or e.
 */
public class ClipTrackView extends View {

    private final Paint mPaint = new Paint();
    private int mBorderColor = Color.WHITE;
    private long mMax;
    private long mStart;
    private long mEnd;
    private ClipVideoListener mListener;
    /** The edge being dragged: 0 none, 1 left, 2 right. */
    private int mEdge;
    private float mDownX;

    public ClipTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Shows the video at path on a bar of max units with start..end chosen. */
    public void a(String path, long max, boolean showRange, long start, long end, int count) {
        mMax = max;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    public ClipTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    private float x(long value) {
        return mMax == 0 ? 0 : getWidth() * value / (float) mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(x(mStart), 0, x(mEnd), getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(x(mStart) + 3, 3, x(mEnd) - 3, getHeight() - 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ex;
                mEdge = Math.abs(ex - x(mStart)) <= Math.abs(ex - x(mEnd)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                long value = getWidth() == 0 ? 0 : Math.round(ex * mMax / getWidth());
                if (mEdge == 1) {
                    mStart = Math.max(0, Math.min(value, mEnd));
                } else if (mEdge == 2) {
                    mEnd = Math.min(mMax, Math.max(value, mStart));
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
                    if (mEdge == 1) {
                        mListener.d(mMax, mStart, mEnd, (long) mDownX, (long) ex);
                    } else if (mEdge == 2) {
                        mListener.e(mMax, mStart, mEnd, (long) mDownX, (long) ex);
                    }
                    mEdge = 0;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
