/*
 * Abstract binding for activity_pic_adjust: back frame, image and save views, the event container,
 * the tab list and three SeekBars for contrast, light and saturation, each stored once by the
 * protected constructor. eventContainer is the kind of ViewGroup that BaseAc.getStartEvent1 takes.
 * The SeekBars share a type and arrive in the order contrast, light, saturation, so a subclass
 * passing them in another order would still compile while tying each slider to the wrong field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicAdjustBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final ImageView ivImg;
    public final ImageView ivSave;
    public final StkRelativeLayout eventContainer;
    public final StkRecycleView rvTab;
    public final SeekBar sbContrast;
    public final SeekBar sbLight;
    public final SeekBar sbSaturation;

    protected ActivityPicAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBack,
                                       ImageView ivImg, ImageView ivSave, StkRelativeLayout eventContainer, StkRecycleView rvTab,
                                       SeekBar sbContrast, SeekBar sbLight, SeekBar sbSaturation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivImg = ivImg;
        this.ivSave = ivSave;
        this.eventContainer = eventContainer;
        this.rvTab = rvTab;
        this.sbContrast = sbContrast;
        this.sbLight = sbLight;
        this.sbSaturation = sbSaturation;
    }
}
