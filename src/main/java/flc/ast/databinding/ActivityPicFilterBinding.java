/*
 * Holds the views of one layout as public final fields so callers reach them without looking each
 * up; being abstract, it leaves inflating the layout and finding the views to a subclass, which
 * hands them to the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final ImageView ivImage;
    public final ImageView ivSave;
    public final StkRelativeLayout rlContainer;
    public final StkRecycleView rvFilter;

    protected ActivityPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBack,
                                       ImageView ivImage, ImageView ivSave, StkRelativeLayout rlContainer, StkRecycleView rvFilter) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding unchanged; the views are then stored exactly as passed, with no null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.rlContainer = rlContainer;
        this.rvFilter = rvFilter;
    }
}
