// Stand-in for the stark image-edit library: TextStickerView, text drawn over a picture, draggable, with a help box.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private boolean mShowHelpBox = true;
    /** Offset of the text centre from the view centre, moved by dragging. */
    private float mDx;
    private float mDy;
    private float mLastX;
    private float mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(3);
        mBoxPaint.setColor(Color.CYAN);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null || mText.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f + mDx;
        float cy = getHeight() / 2f + mDy;
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
        float baseline = cy - bounds.exactCenterY();
        canvas.drawText(mText, cx, baseline, mTextPaint);
        if (mShowHelpBox) {
            int pad = 12;
            canvas.drawRect(cx - bounds.width() / 2f - pad, cy - bounds.height() / 2f - pad,
                    cx + bounds.width() / 2f + pad, cy + bounds.height() / 2f + pad, mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mShowHelpBox = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mDx += event.getX() - mLastX;
                mDy += event.getY() - mLastY;
                break;
            default:
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        invalidate();
        return true;
    }
}
