/*
 * Looks up an item's LinearLayout, ImageView and TextView by id under the given root at
 * construction and keeps them in public final fields; a missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvClipsStyleBinding extends ViewDataBinding {
    public final LinearLayout ratioContainer;
    public final ImageView ivRatio;
    public final TextView tvRatio;

    public ItemRvClipsStyleBinding(View root) {
        super(null, root, 0);
        ratioContainer = root.findViewById(R.id.ratioContainer);
        ivRatio = root.findViewById(R.id.ivRatio);
        tvRatio = root.findViewById(R.id.tvRatio);
    }
}
