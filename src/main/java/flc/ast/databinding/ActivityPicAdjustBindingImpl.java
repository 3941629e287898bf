/*
 * Binds a picture-adjustment screen, rooted in a LinearLayout, to a back button, a save ImageView,
 * a container, the preview ImageView, three SeekBars and a tab StkRecycleView. A single tree scan
 * fills nine slots (the root plus eight IDs), and the private constructor casts each into the base
 * class. Nothing is bound from variables, so rebinding only resets the dirty flag.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicAdjustBindingImpl extends ActivityPicAdjustBinding {

    /**
     * Slot numbers follow declaration order here: flBack is 1 and rvTab is 8. The constructor
     * below reads the array by these numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.rlEv1Container, 3);
        sViewsWithIds.put(R.id.ivEnhanceImage, 4);
        sViewsWithIds.put(R.id.sbLight, 5);
        sViewsWithIds.put(R.id.sbContrast, 6);
        sViewsWithIds.put(R.id.sbSaturation, 7);
        sViewsWithIds.put(R.id.rvTab, 8);
    }

    public ActivityPicAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityPicAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three SeekBars are passed from slots 6, 5 and 7, which are sbContrast, sbLight and
        // sbSaturation. Because they share one type, a wrong index would wire a slider to the
        // wrong field without any cast failure.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (StkRelativeLayout) bindings[3]
            , (StkRecycleView) bindings[8]
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[5]
            , (SeekBar) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock and requestRebind is called after leaving it, so the lock
        // is never held while the rebind is being scheduled.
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
