// Stand-in for androidx.recyclerview: a scrolling list or grid that builds one view holder per item through its
// adapter (no recycling) and rebuilds on the adapter's notify calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter mAdapter;
    /**
     * Starts as a vertical list, unlike the library, where a RecyclerView without a layout manager
     * shows nothing.
     */
    private LayoutManager mLayout = new LinearLayoutManager(null);
    private FrameLayout mScroll;
    private LinearLayout mContent;
    private final List<ViewHolder> mHolders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position < mHolders.size() ? mHolders.get(position) : null;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mScroll != null && mScroll.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mScroll != null && mScroll.canScrollHorizontally(direction);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        if (mScroll == null || (mScroll instanceof HorizontalScrollView) != horizontal) {
            removeAllViews();
            mScroll = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            mContent = new LinearLayout(getContext());
            mScroll.addView(mContent, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
            addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mContent.removeAllViews();
        mHolders.clear();
        if (mAdapter == null) {
            return;
        }
        int span = mLayout.mSpanCount;
        // A staggered grid fills span columns side by side; a grid fills rows of span cells.
        boolean columns = mLayout instanceof StaggeredGridLayoutManager;
        mContent.setOrientation(horizontal || columns ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout[] lines = new LinearLayout[span];
        if (columns) {
            for (int c = 0; c < span; c++) {
                lines[c] = new LinearLayout(getContext());
                lines[c].setOrientation(LinearLayout.VERTICAL);
                mContent.addView(lines[c], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        // Every item gets its own holder and view at once, with nothing recycled, where the
        // library binds only the items in view.
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(position));
            holder.mPosition = position;
            mHolders.add(holder);
            mAdapter.onBindViewHolder(holder, position);
            View item = holder.itemView;
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            if (columns) {
                lines[position % span].addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
            } else if (span > 1) {
                if (position % span == 0) {
                    LinearLayout row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    mContent.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                LinearLayout row = (LinearLayout) mContent.getChildAt(mContent.getChildCount() - 1);
                row.addView(item, new LinearLayout.LayoutParams(0, height, 1f));
            } else if (lp != null) {
                mContent.addView(item, lp);
            } else {
                mContent.addView(item);
            }
        }
    }

    public abstract static class LayoutManager {
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /**
         * Rebuilds every holder at once, where the library marks the data changed and rebinds on
         * the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebuild();
            }
        }
    }
}
