// Stand-in for SmartRefreshLayout: pull down at the content's top refreshes, pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only shows or hides the header and footer: unlike the library, the content is not dragged with
 * the finger and nothing animates, and load-more starts only from a pull up at the end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View mHeader;
    private View mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the header view. */
    public void setRefreshHeader(View header) {
        mHeader = replace(mHeader, header, Gravity.TOP);
    }

    /** Sets the footer view. */
    public void setRefreshFooter(View footer) {
        mFooter = replace(mFooter, footer, Gravity.BOTTOM);
    }

    /** Sets the refresh / load-more listener. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /** Refreshes now: shows the header and calls the listener's refresh. */
    public void autoRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        show(mHeader, true);
        if (mListener != null) {
            // Called at once on the caller's thread, whereas the library's autoRefresh first
            // animates the header and calls onRefresh once that finishes.
            mListener.onRefresh(this);
        }
    }

    /** Refresh finished. */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        show(mHeader, false);
    }

    /** Load-more finished. */
    public void finishLoadMore(boolean success) {
        mLoading = false;
        show(mFooter, false);
    }

    /** Load-more finished and there is no more data: load-more stops until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
    }

    private void loadMore() {
        mLoading = true;
        show(mFooter, true);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - mDownY);
            if (direction < 0) {
                autoRefresh();
            } else if (direction > 0) {
                loadMore();
            }
        }
        return true;
    }

    /** -1: a pull down at the content's top (refresh); 1: a pull up at its end (load more); 0: neither. */
    private int pullDirection(float dy) {
        if (mRefreshing || mLoading || Math.abs(dy) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return 0;
        }
        View content = content();
        if (dy > 0) {
            return content == null || !content.canScrollVertically(-1) ? -1 : 0;
        }
        return !mNoMoreData && (content == null || !content.canScrollVertically(1)) ? 1 : 0;
    }

    private View content() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
