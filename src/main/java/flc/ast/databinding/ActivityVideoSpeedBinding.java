/*
 * Wraps a layout holding a StandardGSYVideoPlayer and a StkRecycleView along with back, save and
 * container views; the constructor resolves each by id once and keeps it in a public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSpeedBinding extends ViewDataBinding {
    public final FrameLayout flBack;
    public final ImageView ivSave;
    public final StkRelativeLayout event1Container;
    public final StkRecycleView rvSpeed;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoSpeedBinding(View root) {
        super(null, root, 0);
        // A missing id yields null here rather than an error, and the final field keeps that null.
        flBack = root.findViewById(R.id.flBack);
        ivSave = root.findViewById(R.id.ivSave);
        event1Container = root.findViewById(R.id.event1Container);
        rvSpeed = root.findViewById(R.id.rvSpeed);
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }
}
