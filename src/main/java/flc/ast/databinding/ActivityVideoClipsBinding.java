package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.ClipTrackView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mydxx.wucy.yhty.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoClipsBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final StkRelativeLayout c;
    public final TextView d;
    public final TextView e;
    public final ClipTrackView f;
    public final StandardGSYVideoPlayer g;

    public ActivityVideoClipsBinding(View root) {
        super(null, root, 0);
        a = root.findViewById(R.id.flBack);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.event1Container);
        d = root.findViewById(R.id.tvEndTime);
        e = root.findViewById(R.id.tvStartTime);
        f = root.findViewById(R.id.trackView);
        g = root.findViewById(R.id.videoPlayer);
    }
}
