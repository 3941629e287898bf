/*
 * Abstract binding for activity_pic_background: two FrameLayouts, flBack and flContainer, two
 * ImageViews, the StkRelativeLayout event container, the colour list rvColor and the seek bar
 * sbColor, all final and set by the protected constructor. Both the FrameLayouts and the
 * ImageViews come in same-typed pairs, so their order in the signature is the only thing tying
 * each view to its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBackgroundBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final FrameLayout flContainer;
    public final ImageView ivImg;
    public final ImageView ivSave;
    public final StkRelativeLayout eventContainer;
    public final StkRecycleView rvColor;
    public final SeekBar sbColor;

    protected ActivityPicBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBack, FrameLayout flContainer, ImageView ivImg, ImageView ivSave,
            StkRelativeLayout eventContainer, StkRecycleView rvColor, SeekBar sbColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.flContainer = flContainer;
        this.ivImg = ivImg;
        this.ivSave = ivSave;
        this.eventContainer = eventContainer;
        this.rvColor = rvColor;
        this.sbColor = sbColor;
    }
}
