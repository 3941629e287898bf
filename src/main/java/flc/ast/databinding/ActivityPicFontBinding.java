/*
 * Holds the views of one layout as public final fields set once at construction, among them a text
 * field, a color list and a TextStickerView. The class is abstract: a subclass inflates the
 * layout, finds each view and hands them to the protected constructor, so the fields are only as
 * correct as what that subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicFontBinding extends ViewDataBinding {
    public final EditText etText;
    public final FrameLayout flBack;
    public final FrameLayout flContainer;
    public final ImageView ivImg;
    public final ImageView ivSave;
    public final StkRelativeLayout event1Container;
    public final StkRecycleView rvColor;
    public final TextStickerView textStickerView;

    protected ActivityPicFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etText, FrameLayout flBack, FrameLayout flContainer, ImageView ivImg, ImageView ivSave,
            StkRelativeLayout event1Container, StkRecycleView rvColor, TextStickerView textStickerView) {
        // Root, binding component and local field count go straight to ViewDataBinding before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.flBack = flBack;
        this.flContainer = flContainer;
        this.ivImg = ivImg;
        this.ivSave = ivSave;
        this.event1Container = event1Container;
        this.rvColor = rvColor;
        this.textStickerView = textStickerView;
    }
}
