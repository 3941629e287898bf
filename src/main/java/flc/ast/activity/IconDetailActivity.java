/*
 * Shows one icon loaded from a URL and offers three actions: toggling it in the icon favourites
 * kept by CollectIconManager, passing its URL to PicFontActivity behind a pay event with free
 * uses, and downloading it to public storage after a media permission request. The URL arrives in
 * the "path" extra, while the StkResBean goes through the static sBean that start() sets. For that
 * reason, the screen must be opened through start() for the favourite state to refer to the shown
 * icon. Download progress is shown in a dialog that closes on completion or on failure.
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
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIconDetailBinding;
import flc.ast.manager.CollectIconManager;

import mydxx.wucy.yhty.R;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

public class IconDetailActivity extends BaseAc<ActivityIconDetailBinding> {

    private String mIconUrl;
    /**
     * Holds the bean passed to the last start() call. Because the field is static, a later start()
     * replaces it for every instance.
     */
    private static StkResBean sBean;

    @Override
    public int onCreate() {
        return R.layout.activity_icon_detail;
    }

    @Override
    public void initView() {
        mIconUrl = getIntent().getStringExtra("path");
        Glide.with(this).load(mIconUrl).into(mDataBinding.ivIcon);
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvCreate.setOnClickListener(this);
        // The collect button starts selected when sBean is already a favourite.
        mDataBinding.tvCollect.setSelected(CollectIconManager.getInstance().isCollect(sBean));
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvCollect) {
            // Toggles membership: a favourite is removed and anything else is added. The button's
            // selected state is set to match the new state.
            if (CollectIconManager.getInstance().isCollect(sBean)) {
                CollectIconManager.getInstance().del(sBean);
                mDataBinding.tvCollect.setSelected(false);
            } else {
                CollectIconManager.getInstance().add(sBean);
                mDataBinding.tvCollect.setSelected(true);
            }
        } else if (id == R.id.tvCreate) {
            // Usable a limited number of times for free before the pay event applies
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "iconCreate", 3, result -> {
                // Only a true result opens PicFontActivity with the icon URL; a false result does
                // nothing.
                if (result) PicFontActivity.start(mContext, mIconUrl);
            });
        } else if (id == R.id.tvSave) {
            // Saving goes through the media permission request first, and the download only starts
            // from onGranted.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.save_wallpaper_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // A missing or empty "path" extra skips the download without any
                            // message.
                            if (TextUtils.isEmpty(mIconUrl)) return;
                            // The file name is the current millisecond count plus ".jpg", so
                            // repeated saves of the same icon get distinct names.
                            Downloader.newTask(mContext).url(mIconUrl).saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".jpg")
                                    .start(mCallback);
                        }
                    }).request();
        }
    }

    /**
     * The bean is stored in the static field rather than the intent, so it must be set before the
     * activity reads it in initView.
     */
    public static void start(Context context, String url, StkResBean stkResBean) {
        Intent intent = IntentUtil.getIntent(context, IconDetailActivity.class);
        intent.putExtra("path", url);
        sBean = stkResBean;
        context.startActivity(intent);
    }

    /**
     * onStart does nothing, so the progress dialog first appears with the first onProgress call.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int i) {

        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.download_success));
        }

        @Override
        public void onFail(FailCause failCause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }

        @Override
        public void onProgress(long max, long soFar, int percent) {
            // Each progress report re-shows the dialog with the newest percent, for example the
            // saving text followed by "45%".
            showDialog(getString(R.string.saving_text) + percent + "%");
        }
    };
}
