// Stand-in for the image-edit library's crop frame: draws the frame over the image and lets the user move it and drag its edges and corners.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final RectF mImageRect = new RectF();
    private float mRatio = -1;
    private final Paint mDim = new Paint();
    private final Paint mFrame = new Paint();
    private final float mTouch;
    private boolean mLeft, mTop, mRight, mBottom, mMove;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouch = 24 * density;
        mDim.setColor(0x99000000);
        mFrame.setColor(Color.WHITE);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setStrokeWidth(2 * density);
    }

    public void setCropRect(RectF rect) {
        mImageRect.set(rect);
        mCropRect.set(rect);
        mRatio = -1;
        invalidate();
    }

    /** ratio -1: the whole image rect; else the largest rect of that width/height ratio centred in it. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = imageRect.width(), h = imageRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF c = mCropRect;
        canvas.drawRect(0, 0, getWidth(), c.top, mDim);
        canvas.drawRect(0, c.bottom, getWidth(), getHeight(), mDim);
        canvas.drawRect(0, c.top, c.left, c.bottom, mDim);
        canvas.drawRect(c.right, c.top, getWidth(), c.bottom, mDim);
        canvas.drawRect(c, mFrame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF c = mCropRect;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean inY = y > c.top - mTouch && y < c.bottom + mTouch, inX = x > c.left - mTouch && x < c.right + mTouch;
            mLeft = inY && Math.abs(x - c.left) < mTouch;
            mRight = inY && !mLeft && Math.abs(x - c.right) < mTouch;
            mTop = inX && Math.abs(y - c.top) < mTouch;
            mBottom = inX && !mTop && Math.abs(y - c.bottom) < mTouch;
            mMove = !(mLeft || mRight || mTop || mBottom) && c.contains(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            drag(x - mLastX, y - mLastY);
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void drag(float dx, float dy) {
        RectF r = new RectF(mCropRect);
        if (mMove) {
            dx = Math.max(mImageRect.left - r.left, Math.min(dx, mImageRect.right - r.right));
            dy = Math.max(mImageRect.top - r.top, Math.min(dy, mImageRect.bottom - r.bottom));
            r.offset(dx, dy);
        } else {
            if (mLeft) {
                r.left += dx;
            }
            if (mRight) {
                r.right += dx;
            }
            if (mTop) {
                r.top += dy;
            }
            if (mBottom) {
                r.bottom += dy;
            }
            if (mRatio > 0 && (mLeft || mRight)) {
                if (mTop) {
                    r.top = r.bottom - r.width() / mRatio;
                } else {
                    r.bottom = r.top + r.width() / mRatio;
                }
            } else if (mRatio > 0) {
                r.right = r.left + r.height() * mRatio;
            } else {
                r.intersect(mImageRect);
            }
            // A frame that would leave the image or get too small is refused.
            if (r.width() < mTouch || r.height() < mTouch || !mImageRect.contains(r)) {
                return;
            }
        }
        mCropRect.set(r);
        invalidate();
    }
}
