/*
 * Holds one item's image and delete icon as public final fields, each found by id under the item
 * root once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvRecordStyleBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final ImageView ivDelete;

    public ItemRvRecordStyleBinding(View root) {
        super(null, root, 0);
        ivImage = root.findViewById(R.id.ivImage);
        ivDelete = root.findViewById(R.id.ivDelete);
    }
}
