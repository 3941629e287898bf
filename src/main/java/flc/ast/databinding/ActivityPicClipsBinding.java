/*
 * Abstract binding for activity_pic_clips, holding the image-edit library's CropImageView and
 * ImageViewTouch together with back frame, save image, rlContainer and the crop option list
 * rvCrop. Unlike the other picture bindings, the constructor takes cropView before flBack, so a
 * subclass must follow this signature rather than the usual order. Each view is stored once in a
 * final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicClipsBinding extends ViewDataBinding {
    public final CropImageView cropView;
    public final FrameLayout flBack;
    public final ImageViewTouch ivImageTouch;
    public final ImageView ivSave;
    public final StkRelativeLayout rlContainer;
    public final StkRecycleView rvCrop;

    protected ActivityPicClipsBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView cropView,
                                      FrameLayout flBack, ImageViewTouch ivImageTouch, ImageView ivSave,
                                      StkRelativeLayout rlContainer, StkRecycleView rvCrop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.flBack = flBack;
        this.ivImageTouch = ivImageTouch;
        this.ivSave = ivSave;
        this.rlContainer = rlContainer;
        this.rvCrop = rvCrop;
    }
}
