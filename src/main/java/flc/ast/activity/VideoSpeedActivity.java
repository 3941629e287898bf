/*
 * Loop-plays the video whose path arrives through start, lets the user pick one of five SpeedBean
 * factors, and on ivSave passes path and factor to VideoEditor.editor.changeSpeed inside RxUtil's
 * doBackground. The editor's listener emits either the output path or an empty string. accept
 * moves a non-empty result into MyRecord under the app's internal files path and closes this
 * screen and SelectAlbumActivity. SpeedAdapter's selectedPosition is the state shared between list
 * taps and saveVideo.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.EditorListener;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Plays the video given in the "path" extra and saves it at the speed chosen in the list.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Filled in initView from the "path" extra; the player and changeSpeed both read it as the
     * source file.
     */
    private String mVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    private SpeedAdapter mSpeedAdapter;

    /**
     * Stores path under the "path" extra that initView reads back, then starts the screen from
     * context.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoSpeedActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Saves like VideoClipsActivity: the editor's output moves into MyRecord, an empty string
     * stands for failure.
     */
    private void saveVideo() {
        // Read before the background work, so the factor is fixed at tap time; with no tap since
        // initView it is index 1, factor 1f.
        float speed = mSpeedAdapter.getItem(mSpeedAdapter.selectedPosition).getSpeed();
        showDialog(getString(R.string.saving_tips));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                VideoEditor.editor.changeSpeed(mVideoPath, speed, new EditorListener() {
                    @Override
                    public void onSuccess(String outputPath) {
                        emitter.onNext(outputPath);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Called with a percentage, so the dialog shows the saving tip followed
                        // by, say, 42%.
                        showDialog(getString(R.string.saving_tips) + progress + "%");
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure is sent as an empty string instead of an error, so accept's
                        // isEmpty check routes it to the failure toast.
                        emitter.onNext("");
                    }
                });
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                if (!TextUtils.isEmpty(path)) {
                    // The file keeps its own name; for example, an output named out.mp4 ends up as
                    // MyRecord/out.mp4 under getInternalAppFilesPath().
                    FileUtils.move(path, PathUtils.getInternalAppFilesPath() + "/" + "MyRecord/" + FileUtils.getFileName(path));
                    ToastUtils.showShort(getString(R.string.save_success_text));
                    onBackPressed();
                    // Also finishes SelectAlbumActivity, so going back does not return to the
                    // picker.
                    ActivityUtils.finishActivity(SelectAlbumActivity.class);
                } else {
                    ToastUtils.showShort(R.string.video_speed_failure_tips);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mVideoPath = getIntent().getStringExtra("path");
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.y(1);
        // The player's own back and fullscreen buttons are hidden; leaving goes through flBack
        // instead.
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Looping together with startPlayLogic starts the preview at once and repeats it until
        // onPause or onDestroy stops it.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();

        mSpeedAdapter = new SpeedAdapter();
        // Five fixed choices; changeSpeed receives the SpeedBean's float, not its title.
        mSpeedAdapter.setList(Arrays.asList(new SpeedBean("0.5X", 0.5f), new SpeedBean("1.0X", 1f),
                new SpeedBean("1.5X", 1.5f), new SpeedBean("2.0X", 2f), new SpeedBean("3.0X", 3f)));
        // 1.0X is chosen until another speed is tapped.
        mSpeedAdapter.selectedPosition = 1;
        mSpeedAdapter.setOnItemClickListener(this);
        mDataBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSpeed.setAdapter(mSpeedAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as fast are ignored, for flBack and every other view
        // alike.
        if (FastClickUtil.isFastClick())
            return;
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            // Every other view, ivSave included, is passed to the base class's onClick.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            saveVideo();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the index changes here. The full refresh lets the list redraw both the new mark and
        // the old one, and saveVideo reads this index.
        mSpeedAdapter.selectedPosition = position;
        mSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is still null if initView never ran.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing, leaving a paused or finished player untouched.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }
}
