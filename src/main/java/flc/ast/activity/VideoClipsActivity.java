/*
 * Lets the user trim one video. The path arrives in the "path" extra and plays in a looping
 * player, while a track view shows a selectable range over the video's length. initView sets that
 * range to the whole video. The track listener's d and e callbacks then overwrite mCutStartTime
 * and mCutEndTime as the user drags, and refresh the mm:ss labels. Tapping save runs saveVideo,
 * which clips that range through VideoEditor, moves the result into the MyRecord folder under the
 * app's internal files path, and closes this screen along with SelectAlbumActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.EditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Locale;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Acts as its own click listener and as the player's full callback; initView registers it for both
 * roles.
 */
public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding> implements View.OnClickListener, VideoAllCallBack {

    private String mVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Clip range handed to VideoEditor.clip, in the same units as the track view's times; initView
     * sets it to 0 and the whole length, and the track callbacks replace both ends together.
     */
    private long mCutStartTime;
    private long mCutEndTime;

    /**
     * Starts the screen with the video to trim under the "path" extra, which initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoClipsActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Shows a saving dialog, then clips mCutStartTime to mCutEndTime out of mVideoPath in
     * doBackground. The editor listener turns every outcome into one emitted string: the output
     * path on success, or an empty string on failure, so accept can tell them apart with
     * TextUtils.isEmpty. Progress rewrites the dialog text; for example, 40 gives the saving tip
     * followed by "40%".
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving_tips));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                VideoEditor.editor.clip(mVideoPath, mCutStartTime, mCutEndTime, new EditorListener() {
                    @Override
                    public void onSuccess(String outputPath) {
                        emitter.onNext(outputPath);
                    }

                    @Override
                    public void onProgress(int progress) {
                        showDialog(getString(R.string.saving_tips) + progress + "%");
                    }

                    @Override
                    public void onFailure(String message) {
                        emitter.onNext("");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // The dialog closes before either branch, so it does not stay up after a success
                // or a failure.
                dismissDialog();
                if (!TextUtils.isEmpty(path)) {
                    // The output moves into the MyRecord folder, keeping its own name.
                    FileUtils.move(path, PathUtils.getInternalAppFilesPath() + "/" + "MyRecord/" + FileUtils.getFileName(path));
                    ToastUtils.showShort(getString(R.string.save_success_text));
                    // Leaving this screen and then finishing SelectAlbumActivity returns past the
                    // picker as well.
                    onBackPressed();
                    ActivityUtils.finishActivity(SelectAlbumActivity.class);
                } else {
                    // An empty path means the editor reported failure; the screen stays open and
                    // the chosen range is kept.
                    ToastUtils.showShort(R.string.video_speed_failure_tips);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        //视频路径
        mVideoPath = getIntent().getStringExtra("path");

        //给返回按钮设置点击事件
        mDataBinding.flBack.setOnClickListener(this);
        //给保存按钮设置点击事件
        mDataBinding.ivSave.setOnClickListener(this);

        //初始化视频播放控件
        mVideoPlayer = mDataBinding.videoPlayer;
        //设置参数
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.y(1);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //循环
        mDataBinding.videoPlayer.setLooping(true);
        //开始播放
        mDataBinding.videoPlayer.startPlayLogic();
        //监听
        mDataBinding.videoPlayer.setVideoAllCallBack(this);

        //视频时长
        long videoTime = MediaUtil.getDuration(mVideoPath) / 1000;
        //截取条设置
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        // The track spans the whole duration, with the selection covering 0 to videoTime.
        // videoTime is MediaUtil.getDuration(mVideoPath) divided by 1000 with integer division, so
        // 12345 becomes 12.
        mDataBinding.trackView.a(mVideoPath, videoTime, true, 0, videoTime, 1);
        //开始时间
        mDataBinding.tvStartTime.setText("00:00");
        //结束时间
        mDataBinding.tvEndTime.setText(formatTime(videoTime));
        //记录截取开始结束时间
        mCutStartTime = 0;
        // Matches the track's initial selection, so saving without dragging clips the full length.
        mCutEndTime = videoTime;

        //设置边框颜色
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#FF7D7D"));
        //监听
        mDataBinding.trackView.setClipVideoListener(new ClipVideoListener() {
            // Callbacks a, b, c, f, g and h are left empty, so only d and e change the labels or
            // the cut range.
            @Override
            public void a(long mMax, long mCoverStartTime, long mCoverEndTime, long startX4in, long startX4out) {
            }

            @Override
            public void b(long mMax, long mCoverStartTime, long mCoverEndTime, long moveRecyclerViewX, long upRecyclerViewX) {
            }

            @Override
            public void c(long mMax, long mCoverStartTime, long mCoverEndTime, long leftMoveRecyclerViewX, long rightMoveRecyclerViewX) {
            }

            // Shows the new start and end through formatTime and stores them as the range
            // saveVideo will clip; e below has the same body.
            @Override
            public void d(long mMax, long mCoverStartTime, long mCoverEndTime, long moveRecyclerViewX, long upRecyclerViewX) {
                //开始时间
                mDataBinding.tvStartTime.setText(formatTime(mCoverStartTime));
                //结束时间
                mDataBinding.tvEndTime.setText(formatTime(mCoverEndTime));
                //记录截取开始结束时间
                mCutStartTime = mCoverStartTime;
                mCutEndTime = mCoverEndTime;
            }

            @Override
            public void e(long mMax, long mCoverStartTime, long mCoverEndTime, long moveRecyclerViewX, long upRecyclerViewX) {
                //开始时间
                mDataBinding.tvStartTime.setText(formatTime(mCoverStartTime));
                //结束时间
                mDataBinding.tvEndTime.setText(formatTime(mCoverEndTime));
                //记录截取开始结束时间
                mCutStartTime = mCoverStartTime;
                mCutEndTime = mCoverEndTime;
            }

            @Override
            public void f(long mMax, long mCoverStartTime, long mCoverEndTime, long moveRecyclerViewX, long upRecyclerViewX) {
            }

            @Override
            public void g(long mMax, long mCoverStartTime, long mCoverEndTime, long startX, long currentTime) {
            }

            @Override
            public void h(long mMax, long mCoverStartTime, long mCoverEndTime, long startX, long currentTime) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as fast are dropped before any dispatch, for back and save
        // alike.
        if (FastClickUtil.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else {
            // Every other view, ivSave included, is handed to the base class; the save action
            // itself is in onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Save is the only view handled here; other ids do nothing.
        if (id == R.id.ivSave) {
            saveVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player assigned in initView; the null check covers a destroy that comes
        // before that assignment.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the player is in a playing state, leaving other states as they are.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    /**
     * The only player callback with any behavior: a failed load shows a toast and the screen stays
     * open.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.video_loading_failure_tips);
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /** Formats seconds as "mm:ss". */
    private static String formatTime(long seconds) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
