/*
 * Finds a container, a LinearLayout, a title, a RecyclerView with a SmartRefreshLayout and an
 * empty-state text by id under the root it is given, storing each in a public final field. The
 * lookups run only once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mydxx.wucy.yhty.R;

public class ActivityWallpaperListVipBinding extends ViewDataBinding {

    /**
     * Declared as ViewGroup, so any group class at this id fits.
     */
    public final ViewGroup container;
    public final LinearLayout llLocal;
    public final TextView tvTitle;
    public final RecyclerView rvList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyView;

    public ActivityWallpaperListVipBinding(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
        llLocal = root.findViewById(R.id.llLocal);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvList = root.findViewById(R.id.rvList);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
