/*
 * Abstract binding for activity_pic_cut_out: back frame, flImage, save image, the PhotoModelView,
 * rlContainer, the colour list rvColor and the seek bar sbColor. All are final and set by the
 * protected constructor after ViewDataBinding receives component, root and field count. flBack and
 * flImage are both FrameLayouts, so their positions in the signature alone decide which field each
 * fills.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicCutOutBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final FrameLayout flImage;
    public final ImageView ivSave;
    public final PhotoModelView photoModelView;
    public final StkRelativeLayout rlContainer;
    public final StkRecycleView rvColor;
    public final SeekBar sbColor;

    protected ActivityPicCutOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBack, FrameLayout flImage, ImageView ivSave, PhotoModelView photoModelView,
            StkRelativeLayout rlContainer, StkRecycleView rvColor, SeekBar sbColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.flImage = flImage;
        this.ivSave = ivSave;
        this.photoModelView = photoModelView;
        this.rlContainer = rlContainer;
        this.rvColor = rvColor;
        this.sbColor = sbColor;
    }
}
