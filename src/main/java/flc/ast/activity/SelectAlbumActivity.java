/*
 * Lets the user pick one picture or video from the device's media in a three-column grid, then
 * passes the chosen path on according to an entry code. Either start overload puts the media kind
 * under "type" and the entry code under "pos". initView reads them, initData loads the media on a
 * background thread through getData, and item taps record mChoosePath and move the single check
 * mark. On confirm, codes 1–12 open an editing screen, 13 returns the path as a result and 14 sets
 * it as wallpaper. With code 14 a tab row replaces the title bar, and switching tabs clears the
 * selection and reloads either pictures or videos.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.callshow.service.VideoWallpaperService;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.CollectTabAdapter;
import flc.ast.databinding.ActivitySelectAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelectAlbumActivity extends BaseAc<ActivitySelectAlbumBinding> {

    /**
     * Request code for the live wallpaper chooser; onActivityResult matches it to show the success
     * or failure toast.
     */
    private static final int REQ_SET_LIVE_WALLPAPER = 1;
    private AlbumAdapter mAlbumAdapter;

    /**
     * Path of the selected item; while it is null or empty, confirm only shows a toast.
     */
    private String mChoosePath;
    private boolean mVideoType;
    /**
     * Index of the currently checked item in mAlbumAdapter, kept so the next tap can uncheck it; a
     * tab switch resets it to 0.
     */
    private int mCurrentIndex;

    /**
     * Entry code from the "pos" extra; it picks the confirm action, and the value 14 also turns on
     * the tab layout.
     */
    private int mEnterType;

    private CollectTabAdapter mTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_album;
    }

    /**
     * Shows a loading dialog, loads media off the main thread, then in accept either fills the
     * grid or shows the no-data view; both paths dismiss the dialog after 500 ms. mVideoType is
     * read when the load runs, so a tab switch sets it first and then calls this.
     */
    private void getData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                List mediaList;
                // The kind argument follows mVideoType: 2 when videos are wanted, 1 for pictures.
                if (mVideoType) {
                    mediaList = com.stark.picselect.utils.MediaLoadUtil.loadMedia(mContext, 2);
                } else {
                    mediaList = com.stark.picselect.utils.MediaLoadUtil.loadMedia(mContext, 1);
                }
                emitter.onNext(mediaList);
            }

            @Override
            public void accept(List data) {
                if (!CollectionUtils.isEmpty(data)) {
                    mDataBinding.noDataView.setVisibility(View.GONE);
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                    // Set again here because a tab switch can change mVideoType after initView.
                    mAlbumAdapter.videoType = mVideoType;
                    mAlbumAdapter.setList(data);
                } else {
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                }
                dismissDialog(500L);
            }
        });
    }

    /**
     * Launches without a result; entry code 13 needs the requestCode overload, because it hands
     * the path back through setResult.
     */
    public static void start(Context context, boolean videoType, int enterType) {
        Intent intent = IntentUtil.getIntent(context, SelectAlbumActivity.class);
        intent.putExtra("type", videoType);
        intent.putExtra("pos", enterType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mCurrentIndex = 0;
        mVideoType = getIntent().getBooleanExtra("type", false);
        mEnterType = getIntent().getIntExtra("pos", 0);
        mDataBinding.tvTitle.setText(mVideoType ? getString(R.string.select_video_title)
            : getString(R.string.select_pic_title));
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mAlbumAdapter.videoType = mVideoType;
        mDataBinding.rvAlbum.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.titleLayout.setVisibility(View.VISIBLE);
        mDataBinding.selTitleLayout.setVisibility(View.GONE);

        // Entry code 14 shows a tab row built from album_arr; onItemClickCallback treats tab 0 as
        // pictures and every other tab as videos.
        if (mEnterType == 14) {
            mTabAdapter = new CollectTabAdapter();
            mDataBinding.titleLayout.setVisibility(View.GONE);
            mDataBinding.selTitleLayout.setVisibility(View.VISIBLE);
            mDataBinding.flSelBack.setOnClickListener(this);
            mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mDataBinding.rvTab.setAdapter(mTabAdapter);
            mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.album_arr)));
            mTabAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the chooser gives the success toast; any other code, cancel included,
        // gives the failure toast.
        if (requestCode == REQ_SET_LIVE_WALLPAPER) {
            ToastUtils.showShort(getString(resultCode == Activity.RESULT_OK ? R.string.set_dynamic_success_tips : R.string.set_dynamic_failure_tips));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dropping rapid repeat taps keeps confirm from starting the target screen twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The back buttons of the title bar and the tab bar behave the same.
            case R.id.flBack:
            case R.id.flSelBack:
            onBackPressed();
            break;
            case R.id.tvConfirm:
                // With nothing selected, confirm only shows no_select_tips; entry codes outside
                // 1–14 do nothing.
                if (!TextUtils.isEmpty(mChoosePath)) {
                    switch (mEnterType) {
                        case 1:
                            PicBeautifulActivity.start(mContext, mChoosePath);
                            break;
                        case 2:
                            PicCutOutActivity.start(mContext, mChoosePath);
                            break;
                        case 3:
                            PicFrameActivity.start(mContext, mChoosePath);
                            break;
                        case 4:
                            PicBackgroundActivity.start(mContext, mChoosePath);
                            break;
                        case 5:
                            PicFilterActivity.start(mContext, mChoosePath);
                            break;
                        case 6:
                            PicClipsActivity.start(mContext, mChoosePath);
                            break;
                        case 7:
                            PicAdjustActivity.start(mContext, mChoosePath);
                            break;
                        case 8:
                            PicPaintActivity.start(mContext, mChoosePath);
                            break;
                        case 9:
                            VideoSpeedActivity.start(mContext, mChoosePath);
                            break;
                        case 10:
                            VideoClipsActivity.start(mContext, mChoosePath);
                            break;
                        case 11:
                            VideoMergerActivity.start(mContext, mChoosePath);
                            break;
                        case 12:
                            PicFontActivity.start(mContext, mChoosePath);
                            break;
                        case 13:
                            // Code 13 returns the path under "path" with RESULT_OK and closes this
                            // screen.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("path", mChoosePath);
                            setResult(Activity.RESULT_OK, resultIntent);
                            onBackPressed();
                            break;
                        case 14:
                            // For a video, the file Uri string and a mute flag are written to the
                            // "callShow" preferences before the system live wallpaper chooser
                            // opens, preset to VideoWallpaperService; the outcome arrives in
                            // onActivityResult.
                            if (mVideoType) {
                                Uri uri = UriUtils.file2Uri(FileUtils.getFileByPath(mChoosePath));
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(Utils.getApp().getPackageName(), VideoWallpaperService.class.getCanonicalName()));
                                    String res = uri.toString();
                                    SPUtils.getInstance("callShow").put("wallpaper_video", res);
                                    SPUtils.getInstance("callShow").put("is_mute", true);
                                    startActivityForResult(intent, REQ_SET_LIVE_WALLPAPER);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort(getString(R.string.set_dynamic_failure_tips));
                                }

                            } else {
                                // Pictures go through WallpaperSetter as a file Uri. The callback
                                // shows progress on start and toasts the boolean result.
                                com.stark.callshow.WallpaperSetter.Callback callback = new com.stark.callshow.WallpaperSetter.Callback() {
                                    @Override
                                    public void onStart() {
                                        showDialog(getString(R.string.set_wallpaper_ing_text));
                                    }

                                    @Override
                                    public void onResult(boolean ret) {
                                        dismissDialog();
                                        ToastUtils.showShort(getString(ret ? R.string.set_success_wallpaper_tips : R.string.set_failure_tips));
                                    }
                                };
                                // The picture path is wrapped as a file Uri; progress and the
                                // result come back through the callback above.
                                com.stark.callshow.WallpaperSetter.setWallpaper(Uri.fromFile(new File(mChoosePath)), callback);
                            }
                            break;
                    }
                } else {
                    ToastUtils.showShort(R.string.no_select_tips);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Starts for a result under the given requestCode; entry code 13 needs this overload, because
     * the caller gets the chosen path back through it.
     */
    public static void start(Activity activity, boolean videoType, int enterType, int requestCode) {
        Intent intent = IntentUtil.getIntent(activity, SelectAlbumActivity.class);
        intent.putExtra("type", videoType);
        intent.putExtra("pos", enterType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles taps from both adapters, since initView registers this activity as the listener of
     * each.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AlbumAdapter) {
            // Single selection: the previous item is unchecked before the new one is checked. For
            // example, with item 2 checked, tapping 5 unchecks 2, checks 5 and sets mCurrentIndex
            // to 5. Tapping the checked item unchecks and rechecks it, so it stays selected.
            mChoosePath = mAlbumAdapter.getItem(position).getPath();
            mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
            mAlbumAdapter.getItem(position).setChecked(true);
            mAlbumAdapter.selectedPosition = position;
            mAlbumAdapter.notifyDataSetChanged();
            mCurrentIndex = position;
            // The confirm label changes once an item is selected.
            mDataBinding.tvConfirm.setText(R.string.select_input_confirm_text);
        } else if (adapter instanceof CollectTabAdapter) {
            // A tab switch drops the selection: it unchecks the old item if it still exists, sets
            // selectedPosition to -1 and nulls mChoosePath, so confirm asks for a choice until a
            // new item is tapped.
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            // the previous list may be empty or shorter than the last selected index
            if (mCurrentIndex < mAlbumAdapter.getData().size()) {
                mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
            }
            mAlbumAdapter.selectedPosition = -1;
            mAlbumAdapter.notifyDataSetChanged();
            mChoosePath = null;
            mCurrentIndex = 0;
            // Tab 0 means pictures and any other tab means videos; the grid then reloads for that
            // kind.
            if (position == 0) {
                mVideoType = false;
            } else {
                mVideoType = true;
            }
            getData();
        }
    }
}
