/*
 * Keeps the views of a layout, found by id under the root passed in, as public final fields: a
 * back button, a container, tab and item lists, a SmartRefreshLayout and an empty-state text. All
 * lookups happen in the constructor, which must run after the layout is inflated.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mydxx.wucy.yhty.R;

public class ActivityTwoClassifyListBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final ViewGroup eventContainer;
    public final RecyclerView rvTab;
    public final RecyclerView rvCartoon;
    public final SmartRefreshLayout refreshLayout;
    public final TextView noDataView;

    public ActivityTwoClassifyListBinding(View root) {
        super(null, root, 0);
        flBack = root.findViewById(R.id.flBack);
        // Typed as ViewGroup, so whatever group class the layout uses at this id fits.
        eventContainer = root.findViewById(R.id.eventContainer);
        rvTab = root.findViewById(R.id.rvTab);
        rvCartoon = root.findViewById(R.id.rvCartoon);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        noDataView = root.findViewById(R.id.noDataView);
    }
}
