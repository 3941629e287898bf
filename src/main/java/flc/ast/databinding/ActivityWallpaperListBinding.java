/*
 * Resolves the views of a list layout, a back button, a title, a RecyclerView, its
 * SmartRefreshLayout and an empty-state text, by id under the given root and keeps them in public
 * final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mydxx.wucy.yhty.R;

public class ActivityWallpaperListBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final TextView tvTitle;
    public final RecyclerView rvList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyView;

    public ActivityWallpaperListBinding(View root) {
        super(null, root, 0);
        flBack = root.findViewById(R.id.flBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvList = root.findViewById(R.id.rvList);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
