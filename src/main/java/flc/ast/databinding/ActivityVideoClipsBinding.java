/*
 * Finds the views of a layout by id once, in the constructor, and exposes them as public final
 * fields: a StandardGSYVideoPlayer, a ClipTrackView, start and end time labels, and back and save
 * controls.
 */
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
    public final FrameLayout flBack;
    public final ImageView ivSave;
    public final StkRelativeLayout event1Container;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final ClipTrackView trackView;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoClipsBinding(View root) {
        // findViewById is generic, so each assignment casts to the field's type; a view of another
        // class at that id throws ClassCastException when the binding is built.
        super(null, root, 0);
        flBack = root.findViewById(R.id.flBack);
        ivSave = root.findViewById(R.id.ivSave);
        event1Container = root.findViewById(R.id.event1Container);
        tvEndTime = root.findViewById(R.id.tvEndTime);
        tvStartTime = root.findViewById(R.id.tvStartTime);
        trackView = root.findViewById(R.id.trackView);
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }
}
