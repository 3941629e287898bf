/*
 * Binds the views of a layout by id: the constructor searches the given root once for each id and
 * keeps the result in a public final field, so later code reads the fields instead of calling
 * findViewById again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicFrameBinding extends ViewDataBinding {
    public final StkRelativeLayout event1Container;
    public final FrameLayout flBack;
    public final ImageView ivSave;
    public final PhotoModelView picFrameView;
    public final StkRecycleView rvFrame;

    public ActivityPicFrameBinding(View root) {
        // No binding component and zero observed local fields, so nothing here is tracked for data
        // binding updates.
        super(null, root, 0);
        event1Container = root.findViewById(R.id.event1Container);
        flBack = root.findViewById(R.id.flBack);
        ivSave = root.findViewById(R.id.ivSave);
        picFrameView = root.findViewById(R.id.picFrameView);
        rvFrame = root.findViewById(R.id.rvFrame);
    }
}
