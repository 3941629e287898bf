/*
 * Keeps four views of one item, an image, a check view typed as plain View, a collect icon and a
 * count text, found by id under the root at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvNewStyleBinding extends ViewDataBinding {

    public final ImageView ivImg;
    public final View checkView;
    public final ImageView ivCollect;
    public final TextView tvCount;

    public ItemRvNewStyleBinding(View root) {
        super(null, root, 0);
        ivImg = root.findViewById(R.id.ivImg);
        checkView = root.findViewById(R.id.checkView);
        ivCollect = root.findViewById(R.id.ivCollect);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
