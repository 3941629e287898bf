/*
 * Holds one item's two images and name label, each resolved by id under the item root in the
 * constructor and kept in a public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvFilterStyleBinding extends ViewDataBinding {
    public final ImageView ivFilter;
    public final ImageView ivSelected;
    public final TextView tvName;

    public ItemRvFilterStyleBinding(View root) {
        super(null, root, 0);
        ivFilter = root.findViewById(R.id.ivFilter);
        ivSelected = root.findViewById(R.id.ivSelected);
        tvName = root.findViewById(R.id.tvName);
    }
}
