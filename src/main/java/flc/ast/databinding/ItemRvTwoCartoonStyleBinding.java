/*
 * Stores an item's image, collect icon and count text in public final fields, found by id under
 * the root once at construction, for callers to read.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvTwoCartoonStyleBinding extends ViewDataBinding {

    public final ImageView ivImg;
    public final ImageView ivCollect;
    public final TextView tvCount;

    public ItemRvTwoCartoonStyleBinding(View root) {
        super(null, root, 0);
        ivImg = root.findViewById(R.id.ivImg);
        ivCollect = root.findViewById(R.id.ivCollect);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
