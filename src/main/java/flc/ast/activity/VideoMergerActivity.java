/*
 * Lets the user build a list of videos, preview any one of them, and merge them in list order. The
 * first path comes from the "path" extra. More arrive through onActivityResult and are appended by
 * addVideo, which keeps the marker-then-video layout that onDelVideo(int) relies on. The adapter
 * is given the same list object and is told to redraw after each change; its edit and select
 * listeners route add, delete, swap and select back here. Saving pauses playback, collects the
 * paths with getVideoPaths and passes them to VideoEditor.merge, whose outcome goes to
 * onEditProgress, onEditSuccess or onEditFailure.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.EditorListener;
import com.stark.ve.merge.MergeItem;
import com.stark.ve.merge.VideoMergeItem;

import flc.ast.BaseAc;
import flc.ast.adapter.MergeItemAdapter;
import flc.ast.databinding.ActivityVideoMergerBinding;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

/**
 * Merges several videos in the order shown in a horizontal list. mMergeItemList mixes marker items
 * of type MergeItem with video items of type VideoMergeItem, which carry their path.
 */
public class VideoMergerActivity extends BaseAc<ActivityVideoMergerBinding> implements MergeItemAdapter.VideoEditListener, MergeItemAdapter.VideoSelectListener, VideoAllCallBack {
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Path now loaded in the player; onDelVideo(String, String) compares against it to tell
     * whether the removed video is the one being previewed.
     */
    private String mCurrentPath;
    public MergeItemAdapter mAdapter;
    /**
     * Assigned to mAdapter.items as the same list object, so edits made here are what the adapter
     * draws after notifyDataSetChanged.
     */
    public List<MergeItem> mMergeItemList;

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoMergerActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }


    /**
     * Keeps a fixed layout that onDelVideo(int) depends on. The first call adds MergeItem(2),
     * MergeItem(1), VideoMergeItem(3, path); later calls append MergeItem(1), VideoMergeItem(3,
     * path). With three videos the list is 2, 1, video, 1, video, 1, video, so videos sit at even
     * indexes from 2 on and each is preceded by a MergeItem(1).
     */
    public void addVideo(String videoPath) {
        // Created lazily because initView calls addVideo before anything else assigns the list.
        if (mMergeItemList == null) {
            mMergeItemList = new ArrayList<>();
        }
        if (mMergeItemList.size() == 0) {
            //列表为空时新增三个元素
            MergeItem startItem = new MergeItem(2);
            mMergeItemList.add(startItem);
            MergeItem middleItem = new MergeItem(1);
            mMergeItemList.add(middleItem);
            VideoMergeItem videoItem = new VideoMergeItem(3, videoPath);
            mMergeItemList.add(videoItem);
        } else {
            //在列表尾部新增两个元素
            MergeItem middleItem = new MergeItem(1);
            mMergeItemList.add(mMergeItemList.size(), middleItem);
            VideoMergeItem videoItem = new VideoMergeItem(3, videoPath);
            mMergeItemList.add(mMergeItemList.size(), videoItem);
        }

        //更新列表
        if (mAdapter != null) {
            // Skipped during the first call from initView, where mAdapter is still null; initView
            // binds the filled list to the adapter itself afterwards.
            mAdapter.items = mMergeItemList;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects every video path in list order and skips the markers; returns null when the list is
     * null or empty.
     */
    public List<String> getVideoPaths() {
        List<String> mergePaths = null;
        if (mMergeItemList != null && mMergeItemList.size() != 0) {
            mergePaths = new ArrayList<>();
            for (MergeItem item : mMergeItemList) {
                if (item instanceof VideoMergeItem) {
                    mergePaths.add(((VideoMergeItem) item).path);
                }
            }
        }
        return mergePaths;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_merger;
    }

    /**
     * The first video is added before the adapter exists, so the adapter receives the
     * already-filled list at the end; the player starts on that same first path.
     */
    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);

        //获取视频路径
        mCurrentPath = getIntent().getStringExtra("path");
        //添加第一个视频
        addVideo(mCurrentPath);

        //初始化视频播放控件
        mVideoPlayer = mDataBinding.videoPlayer;
        //设置参数
        mDataBinding.videoPlayer.setUp(mCurrentPath, true, "");
        mDataBinding.videoPlayer.y(1);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //循环
        mDataBinding.videoPlayer.setLooping(true);
        //开始播放
        mDataBinding.videoPlayer.startPlayLogic();
        //监听
        mDataBinding.videoPlayer.setVideoAllCallBack(this);

        //给返回按钮设置点击事件
        mDataBinding.flBack.setOnClickListener(this);
        //给保存按钮设置点击事件
        mDataBinding.ivSave.setOnClickListener(this);

        mAdapter = new MergeItemAdapter();
        mDataBinding.rvMerge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.editListener = this;
        mAdapter.selectListener = this;
        mAdapter.items = mMergeItemList;
        mAdapter.notifyDataSetChanged();
        mDataBinding.rvMerge.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            // Merges every video currently in the list, in its displayed order.
            onVideoMerge(getVideoPaths());
        }
    }

    /**
     * Moves the player to newSelectedVideoPath only when the deleted path equals mCurrentPath and
     * a replacement exists, and returns true in just that case. Here setUp only loads the new
     * source; unlike onSelVideo, it does not call startPlayLogic.
     */
    private boolean onDelVideo(String delVideoPath, String newSelectedVideoPath) {
        boolean result = false;
        //判断要删除的视频是否是当前播放的视频
        if (delVideoPath.equals(mCurrentPath)) {
            //存在下一个视频
            if (newSelectedVideoPath != null) {
                //将新的视频路径给播放器播放
                mCurrentPath = newSelectedVideoPath;
                mDataBinding.videoPlayer.setUp(newSelectedVideoPath, true, null, "");
                result = true;
            }
        }
        return result;
    }

    /**
     * The player is paused first and the dialog starts at "0%". Each editor callback forwards to
     * onEditProgress, onEditSuccess or onEditFailure, passing the matching tip string along.
     */
    private void onVideoMerge(List<String> videoPaths) {
        //合并前，先停止播放视频
        mVideoPlayer.onVideoPause();
        //显示对话框
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        //开始合并，监听合并结果
        EditorListener editListener = new EditorListener() {
            @Override
            public void onProgress(int progress) {
                //合并进度
                onEditProgress(progress);
            }

            @Override
            public void onSuccess(String outputPath) {
                //合并成功
                onEditSuccess(outputPath,getString(R.string.ve_video_merge_success_tip));
            }

            @Override
            public void onFailure(String message) {
                //合并失败
                onEditFailure(message,getString(R.string.ve_video_merge_fail_tip));
            }


        };
        //调用接口，开始合并视频
        VideoEditor.editor.merge(videoPaths, editListener);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onAddVideo(int position) {
        // Opens SelectAlbumActivity to pick another video; position is not used, since addVideo
        // always appends.
        SelectAlbumActivity.start(this, true, 13, 200);
    }

    /**
     * A single video leaves exactly three items (start marker, marker, video), so a size of three
     * or less means the last video, and deletion is refused with a toast. Otherwise, for a video
     * item, the next video after it is found and may take over playback before the item and its
     * preceding marker are removed.
     */
    @Override
    public void onDelVideo(int position) {
        if (mMergeItemList.size() <= 3) {
            ToastUtils.showShort(R.string.ve_remain_one_video_tip);
            return;
        }
        //要删除的视频路径
        String delVideoPath = null;
        //新的视频路径
        String newSelectedVideoPath = null;
        //要删除的视频是否是当前播放的视频
        boolean ret = false;

        //从列表中获取该项
        MergeItem item = mMergeItemList.get(position);
        //判断是否是视频
        if (item instanceof VideoMergeItem) {
            //获取要删除视频的路径
            delVideoPath = ((VideoMergeItem) item).path;
            //寻找下一个视频的路径
            int newIndex = position + 1;
            //循环
            while (newIndex != position) {
                //下标越界，就从从头开始
                if (newIndex >= mMergeItemList.size()) {
                    // Wrapping to 0 makes the search circular. In [2, 1, A, 1, B], deleting B at 4
                    // checks 5, wraps to 0 and 1 (markers), and finds A at 2. Deleting A at 2
                    // finds B at 4.
                    newIndex = 0;
                }
                //列表中获取该项
                MergeItem mergeItem = mMergeItemList.get(newIndex);
                //判断是否是视频
                if (mergeItem instanceof VideoMergeItem) {
                    //找到了下一个视频
                    newSelectedVideoPath = ((VideoMergeItem) mergeItem).path;
                    break;
                }
                newIndex += 1;
            }
            //判断是否要删除的视频是否是当前播放的视频
            ret = onDelVideo(delVideoPath, newSelectedVideoPath);
        }

        //删除项和前一个项
        mMergeItemList.remove(position - 1);
        // Removing index position - 1 twice drops the marker before the item, then the item
        // itself, which has shifted down into that index; deleting A at 2 from [2, 1, A, 1, B]
        // leaves [2, 1, B].
        mMergeItemList.remove(position - 1);
        //让所有项都设置为未选中的状态
        mAdapter.selectedPosition = -1;
        // The old selected index no longer refers to the same item after the removal, so it is
        // reset to -1 before redrawing.
        mAdapter.notifyDataSetChanged();
        //更新列表
        mAdapter.items = mMergeItemList;
        mAdapter.notifyDataSetChanged();

        //如果是播放的就是当前删除的项，就把选中状态过度到下一个新项上
        if (ret) {
            // When the player moved to another video, that video's new index is looked up by path
            // and selected; the first matching path wins if the same file appears twice.
            if (mAdapter.items != null && newSelectedVideoPath != null) {
                //对于删除后列表，寻找到下一个视频项，设置选中该项
                for (int i = 0; i < mAdapter.items.size(); i++) {
                    MergeItem mergeItem = mAdapter.items.get(i);
                    if (mergeItem instanceof VideoMergeItem) {
                        if (newSelectedVideoPath.equals(((VideoMergeItem) mergeItem).path)) {
                            mAdapter.selectedPosition = i;
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSelVideo(VideoMergeItem item) {
        // Records the tapped video as mCurrentPath, which later deletions compare against, then
        // loads it and starts playback.
        mCurrentPath = item.path;
        mDataBinding.videoPlayer.setUp(mCurrentPath, true, "");
        mDataBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onSwap(int fromPosition, int toPosition) {
        // Exchanges the two entries at the adapter-supplied indexes in place, then redraws.
        MergeItem temp = mMergeItemList.get(fromPosition);
        mMergeItemList.set(fromPosition, mMergeItemList.get(toPosition));
        mMergeItemList.set(toPosition, temp);
        mAdapter.items = mMergeItemList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the player is in a playing state.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is used, and its "path" extra is appended as a new video;
        // requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            addVideo(path);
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

    @Override
    public void onPlayError(String url, Object... objects) {
        // Shows a toast when the player cannot load a source, including a source switched in by
        // delete or select.
        ToastUtils.showShort(getString(R.string.video_loading_failure_tips));
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /**
     * Closes the dialog, moves the merged file into MyRecord under the app's internal files path
     * with its own file name, then leaves this screen and finishes SelectAlbumActivity too. The
     * toast uses save_success_text rather than successMsg.
     */
    public void onEditSuccess(String outputPath, String successMsg) {
        dismissDialog();
        //移动到指定目录下
        FileUtils.move(outputPath, PathUtils.getInternalAppFilesPath() + "/" + "MyRecord/" + FileUtils.getFileName(outputPath));
        ToastUtils.showShort(getString(R.string.save_success_text));
        onBackPressed();
        ActivityUtils.finishActivity(SelectAlbumActivity.class);
    }

    /**
     * The editor's message is shown when it is non-empty; otherwise the merge-failed tip passed by
     * onVideoMerge is shown.
     */
    public void onEditFailure(String message, String failMsg) {
        dismissDialog();
        ToastUtils.showShort(TextUtils.isEmpty(message) ? failMsg : message);
    }

    /**
     * Rewrites the dialog text through ve_handle_percent_format; for example, progress 40 is
     * formatted with "40%".
     */
    public void onEditProgress(int progress) {
        showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
    }
}
