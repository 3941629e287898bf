/*
 * Binds a beautify screen, rooted in a LinearLayout, to a back FrameLayout, a save ImageView, a
 * container, a RoundImageView preview and two SeekBars. The public constructor scans the tree for
 * the six mapped IDs plus the root. The private constructor casts each slot into the base class
 * fields and starts the binding dirty.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicBeautifulBindingImpl extends ActivityPicBeautifulBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.rlEv1Container, 3);
        sViewsWithIds.put(R.id.ivImg, 4);
        sViewsWithIds.put(R.id.sbSmooth, 5);
        sViewsWithIds.put(R.id.sbSkin, 6);
    }

    public ActivityPicBeautifulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPicBeautifulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sbSkin (slot 6) is passed before sbSmooth (slot 5). Both are SeekBars, so the indices
        // alone decide which slider backs which field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RoundImageView) bindings[4]
            , (ImageView) bindings[2]
            , (StkRelativeLayout) bindings[3]
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags first holds all ones from its initializer, then becomes 0x1 here. Since that
        // is nonzero, hasPendingBindings is true until executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
