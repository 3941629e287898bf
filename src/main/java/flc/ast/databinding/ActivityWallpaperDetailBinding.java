/*
 * Gathers eight views of a layout, an image area with its ImageView, back and VIP icons and three
 * text controls, by searching the given root for each id in the constructor. Each result is held
 * in a public final field and none is looked up again afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ActivityWallpaperDetailBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout flWallpaper;
    public final ImageView ivBack;
    public final ImageView ivVip;
    public final ImageView ivWallpaper;
    public final TextView tvCollect;
    public final TextView tvCreate;
    public final TextView tvSave;

    public ActivityWallpaperDetailBinding(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
        flWallpaper = root.findViewById(R.id.flWallpaper);
        ivBack = root.findViewById(R.id.ivBack);
        ivVip = root.findViewById(R.id.ivVip);
        ivWallpaper = root.findViewById(R.id.ivWallpaper);
        tvCollect = root.findViewById(R.id.tvCollect);
        tvCreate = root.findViewById(R.id.tvCreate);
        tvSave = root.findViewById(R.id.tvSave);
    }
}
