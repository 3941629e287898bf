/*
 * Abstract binding for activity_pic_beautiful. ivImg is a RoundImageView while ivSave is a plain
 * ImageView, and sbWhite and sbSmooth are two SeekBars passed in that order. All six views are
 * final and stored once by the protected constructor after ViewDataBinding is initialised.
 * Swapping the two SeekBars in a subclass call would compile unnoticed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBeautifulBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final RoundImageView ivImg;
    public final ImageView ivSave;
    public final StkRelativeLayout eventContainer;
    public final SeekBar sbWhite;
    public final SeekBar sbSmooth;

    protected ActivityPicBeautifulBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBack,
                                          RoundImageView ivImg, ImageView ivSave, StkRelativeLayout eventContainer,
                                          SeekBar sbWhite, SeekBar sbSmooth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivImg = ivImg;
        this.ivSave = ivSave;
        this.eventContainer = eventContainer;
        this.sbWhite = sbWhite;
        this.sbSmooth = sbSmooth;
    }
}
