/*
 * Concrete binding for activity_main. It passes no component and zero local fields to
 * ViewDataBinding and looks up both views in root by id, so a field is null when the layout lacks
 * that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout flFragment;
    public final StkRecycleView rvTool;

    public ActivityMainBinding(View root) {
        super(null, root, 0);
        flFragment = root.findViewById(R.id.flFragment);
        rvTool = root.findViewById(R.id.rvTool);
    }
}
