/*
 * Abstract binding for activity_icon_detail, holding the back frame, the icon image and three
 * TextViews named for collect, create and save. All five are final and set once by the protected
 * constructor, which hands its first three arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIconDetailBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final ImageView ivIcon;
    public final TextView tvCollect;
    public final TextView tvCreate;
    public final TextView tvSave;

    protected ActivityIconDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout flBack, ImageView ivIcon, TextView tvCollect,
                                        TextView tvCreate, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivIcon = ivIcon;
        this.tvCollect = tvCollect;
        this.tvCreate = tvCreate;
        this.tvSave = tvSave;
    }
}
