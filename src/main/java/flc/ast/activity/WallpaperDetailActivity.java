/*
 * Shows one wallpaper from the URL passed by start() and lets the user save it to public storage,
 * collect or uncollect it, set it as the device wallpaper, or open PicFontActivity with it. The
 * resource bean travels through the static sBean field rather than the intent, so start() must run
 * before initView reads it for the collect state. Debounced clicks not handled in onClick go to
 * the base class, and onClickCallback handles the button ids. Saving downloads through mCallback,
 * which keeps the saved Uri in mDownloadUrl; setWallpaper reuses that Uri or downloads again
 * through mCallbackDownload. The VIP flag from the intent decides whether setting the wallpaper
 * goes through a pay event first.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.callshow.WallpaperSetter;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailBinding;
import flc.ast.manager.CollectWallpaperManager;

import mydxx.wucy.yhty.R;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * Holds the bean from the most recent start() call; it is static, so every open detail screen
     * reads whichever bean was passed last.
     */
    private static StkResBean sBean;
    /**
     * Image URL from the "path" extra, used for display, for both download paths and for the
     * editor.
     */
    private String mWallpaperUrl;
    /**
     * Read from the "data" extra; true when opened from the VIP list, which shows the VIP badge
     * and puts wallpaper setting behind a pay event.
     */
    private boolean hasVip;
    /**
     * Null until a save finishes; set only by mCallback.onComplete, so a later set-wallpaper can
     * skip downloading again.
     */
    private Uri mDownloadUrl;

    /**
     * The VIP flag goes under the "data" key and the bean is passed through sBean, because only
     * the path and flag are put in the intent.
     */
    public static void start(Context context, String path, StkResBean bean,boolean hasVip) {
        Intent intent = IntentUtil.getIntent(context,WallpaperDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("data", hasVip);
        sBean = bean;
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        // The "data" extra carries the boolean VIP flag; a missing extra counts as not VIP.
        hasVip = getIntent().getBooleanExtra( "data", false);
        mDataBinding.ivVip.setVisibility(hasVip ? View.VISIBLE : View.GONE);
        getStartEvent1(mDataBinding.container);
        mWallpaperUrl = getIntent().getStringExtra("path");
        Glide.with(this)
                .load(mWallpaperUrl)
                .into(mDataBinding.ivWallpaper);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvCreate.setOnClickListener(this);
        mDataBinding.flWallpaper.setOnClickListener(this);
        // The collect button's selected state mirrors whether the manager already holds sBean.
        mDataBinding.tvCollect.setSelected(CollectWallpaperManager.getInstance().isCollect(sBean));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped here, before any button reaches its handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // Save asks for the media permission with an explanation, then downloads the URL
                // to public storage under a name built from the current time in milliseconds, such
                // as <millis>.jpg; an empty URL makes the granted callback return without
                // downloading.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.save_wallpaper_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                if (TextUtils.isEmpty(mWallpaperUrl)) return;
                                Downloader.newTask(mContext)
                                        .url(mWallpaperUrl)
                                        .saveToPublic(true)
                                        .fileName(System.currentTimeMillis() + ".jpg")
                                        .start(mCallback);
                            }
                        })
                        .request();
                break;
            case R.id.flWallpaper:
                // VIP wallpapers go through the pay event and only reach setWallpaper through
                // setWallpaperAfterPay when the payment succeeds; free ones are set directly.
                if (hasVip) {
                    UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "setWallpaper", 3, this::setWallpaperAfterPay);
                } else {
                    setWallpaper();
                }
                break;
            case R.id.tvCollect:
                // Toggles collection: a collected bean is removed and the button unselected,
                // otherwise it is added and selected.
                if (CollectWallpaperManager.getInstance().isCollect(sBean)){
                    CollectWallpaperManager.getInstance().del(sBean);
                    mDataBinding.tvCollect.setSelected(false);
                }else {
                    CollectWallpaperManager.getInstance().add(sBean);
                    mDataBinding.tvCollect.setSelected(true);
                }
                break;
            case R.id.tvCreate:
                // Opening the editor goes through the pay event whatever the VIP flag is, and
                // startPicFont opens it only on success.
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "wallpaperCreate", 3, this::startPicFont);
                break;
        }
    }

    /**
     * Callback for the save path; its progress dialog shows the saving text plus the percent, for
     * example the saving text followed by 45%.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int cmd) {

        }

        @Override
        public void onProgress(long current, long count, int progress) {
            showDialog(getString(R.string.saving_text) + progress + "%");
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            // Keeping the Uri lets setWallpaper use the saved file instead of downloading again.
            mDownloadUrl =uri;
            dismissDialog();
            ToastUtils.showShort(getString(R.string.download_success));
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }
    };

    /**
     * Callback for the set-wallpaper path; it does not store the Uri, so each set without a prior
     * save downloads the image again.
     */
    private final Downloader.ICallback mCallbackDownload = new Downloader.ICallback() {

        @Override
        public void onStart(int cmd) {

        }

        @Override
        public void onProgress(long current, long count, int progress) {
            showDialog(getString(R.string.download_tips) + progress + "%");
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            // The download dialog is dismissed first, and the setter's onStart then opens its own
            // dialog for the wallpaper step.
            WallpaperSetter.setWallpaper(uri, new WallpaperSetter.Callback() {
                @Override
                public void onStart() {
                    showDialog(getString(R.string.set_wallpaper_ing_text));
                }

                @Override
                public void onResult(boolean success) {
                    dismissDialog();
                    ToastUtils.showShort(getString(success ? R.string.set_success_wallpaper_tips : R.string.set_failure_tips));
                }
            });
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }
    };




    /**
     * Pay event result; a failed payment leaves the screen unchanged.
     */
    private void startPicFont(boolean isPaySuccess) {
        if (!isPaySuccess) return;
        PicFontActivity.start(mContext, mWallpaperUrl);
    }

    /**
     * Pay event result for VIP wallpapers; only a successful payment continues to setWallpaper.
     */
    private void setWallpaperAfterPay(boolean isPaySuccess) {
        if (!isPaySuccess) return;
        setWallpaper();
    }


    private void setWallpaper() {
        // Reuse the already saved image if there is one, else download it first
        if (mDownloadUrl != null) {
            WallpaperSetter.setWallpaper(mDownloadUrl, new WallpaperSetter.Callback() {
                @Override
                public void onStart() {
                    showDialog(getString(R.string.set_wallpaper_ing_text));
                }

                @Override
                public void onResult(boolean success) {
                    dismissDialog();
                    ToastUtils.showShort(getString(success ? R.string.set_success_wallpaper_tips : R.string.set_failure_tips));
                }
            });
        }else {
            // No saved file yet, so permission is requested and the image downloaded;
            // mCallbackDownload then applies it as the wallpaper.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.set_wallpaper_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            if (TextUtils.isEmpty(mWallpaperUrl)) return;
                            Downloader.newTask(mContext)
                                    .url(mWallpaperUrl)
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".jpg")
                                    .start(mCallbackDownload);
                        }
                    })
                    .request();
        }
    }
}
