/*
 * Keeps an item's FrameLayout and its plain View in public final fields, found by id under the
 * root once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvColorStyleBinding extends ViewDataBinding {
    public final FrameLayout flColor;
    public final View vColor;

    public ItemRvColorStyleBinding(View root) {
        super(null, root, 0);
        flColor = root.findViewById(R.id.flColor);
        vColor = root.findViewById(R.id.vColor);
    }
}
