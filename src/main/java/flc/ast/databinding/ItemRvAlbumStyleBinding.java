/*
 * Keeps an item's image, check mark image and video label in public final fields, each found once
 * by id under the item root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvAlbumStyleBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final ImageView ivCheck;
    public final TextView tvVideo;

    public ItemRvAlbumStyleBinding(View root) {
        super(null, root, 0);
        ivImage = root.findViewById(R.id.ivImage);
        ivCheck = root.findViewById(R.id.ivCheck);
        tvVideo = root.findViewById(R.id.tvVideo);
    }
}
