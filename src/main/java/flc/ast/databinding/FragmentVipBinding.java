/*
 * Binds a layout's views by id: an event container, a LinearLayout, two RecyclerViews, two icons
 * and two RelativeLayouts, each found once under the given root and kept in a public final field.
 * The root must already contain the inflated layout, since views added later are not picked up.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mydxx.wucy.yhty.R;

public class FragmentVipBinding extends ViewDataBinding {

    public final ViewGroup rlEventContainer;
    public final LinearLayout llContainer;
    public final RecyclerView rvDynamic;
    public final RecyclerView rvTwo;
    public final ImageView ivLoverIcon;
    public final ImageView ivCartoonIcon;
    public final RelativeLayout rlDynamic;
    public final RelativeLayout rlTwo;

    public FragmentVipBinding(View root) {
        super(null, root, 0);
        // rlEventContainer is typed as ViewGroup, so the layout may use any group class at that
        // id.
        rlEventContainer = root.findViewById(R.id.rlEventContainer);
        llContainer = root.findViewById(R.id.llContainer);
        rvDynamic = root.findViewById(R.id.rvDynamic);
        rvTwo = root.findViewById(R.id.rvTwo);
        ivLoverIcon = root.findViewById(R.id.ivLoverIcon);
        ivCartoonIcon = root.findViewById(R.id.ivCartoonIcon);
        rlDynamic = root.findViewById(R.id.rlDynamic);
        rlTwo = root.findViewById(R.id.rlTwo);
    }
}
