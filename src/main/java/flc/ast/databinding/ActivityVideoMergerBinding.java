package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoMergerBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final StkRelativeLayout c;
    public final StkRecycleView d;
    public final StandardGSYVideoPlayer e;

    public ActivityVideoMergerBinding(View root) {
        super(null, root, 0);
        a = root.findViewById(R.id.flBack);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.event1Container);
        d = root.findViewById(R.id.rvMerge);
        e = root.findViewById(R.id.videoPlayer);
    }
}
