/*
 * Finds an item's icon, collect icon and count text by id under its root once, at construction,
 * and exposes them as public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvIconStyleBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final ImageView ivCollect;
    public final TextView tvCount;

    public ItemRvIconStyleBinding(View root) {
        super(null, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        ivCollect = root.findViewById(R.id.ivCollect);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
