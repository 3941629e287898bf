/*
 * Holds the icon and title views of one list item in public final fields, each found by id under
 * the item's root once, when the binding is created.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvAdjustStyleBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public ItemRvAdjustStyleBinding(View root) {
        super(null, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
