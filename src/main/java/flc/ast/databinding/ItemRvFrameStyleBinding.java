/*
 * Stores an item's image, selection image and title text in public final fields, each found once
 * by id under the given root; a missing id leaves that field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvFrameStyleBinding extends ViewDataBinding {
    public final ImageView ivFrame;
    public final ImageView ivFrameSelected;
    public final TextView tvFrameTitle;

    public ItemRvFrameStyleBinding(View root) {
        super(null, root, 0);
        ivFrame = root.findViewById(R.id.ivFrame);
        ivFrameSelected = root.findViewById(R.id.ivFrameSelected);
        tvFrameTitle = root.findViewById(R.id.tvFrameTitle);
    }
}
