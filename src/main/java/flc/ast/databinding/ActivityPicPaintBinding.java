/*
 * Looks up ten views of a layout by id under the given root and keeps each in a public final
 * field, among them a DrawingView, a size SeekBar and pen and eraser icons. The lookups run once
 * in the constructor, so the root must already hold the inflated layout when it is called.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicPaintBinding extends ViewDataBinding {
    public final DrawingView drawingView;
    public final StkRelativeLayout event1Container;
    public final FrameLayout flBack;
    public final FrameLayout flContainer;
    public final ImageView ivEraser;
    public final ImageView ivImg;
    public final ImageView ivPen;
    public final ImageView ivSave;
    public final StkRecycleView rvColor;
    public final SeekBar sbSize;

    public ActivityPicPaintBinding(View root) {
        super(null, root, 0);
        // Each lookup returns null when the id is absent under root; since the fields are final,
        // that null stays for the life of the binding.
        drawingView = root.findViewById(R.id.drawingView);
        event1Container = root.findViewById(R.id.event1Container);
        flBack = root.findViewById(R.id.flBack);
        flContainer = root.findViewById(R.id.flContainer);
        ivEraser = root.findViewById(R.id.ivEraser);
        ivImg = root.findViewById(R.id.ivImg);
        ivPen = root.findViewById(R.id.ivPen);
        ivSave = root.findViewById(R.id.ivSave);
        rvColor = root.findViewById(R.id.rvColor);
        sbSize = root.findViewById(R.id.sbSize);
    }
}
