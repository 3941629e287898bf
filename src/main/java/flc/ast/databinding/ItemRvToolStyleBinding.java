/*
 * Holds an item's selection image and tool icon in public final fields, each found once by id
 * under the item root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvToolStyleBinding extends ViewDataBinding {
    public final ImageView ivSelected;
    public final ImageView ivToolIcon;

    public ItemRvToolStyleBinding(View root) {
        super(null, root, 0);
        ivSelected = root.findViewById(R.id.ivSelected);
        ivToolIcon = root.findViewById(R.id.ivToolIcon);
    }
}
