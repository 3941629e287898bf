/*
 * Applies skin smoothing and whitening to an image with two seek bars and saves the result as a
 * JPEG. Processing runs only when a finger lifts from either bar. It copies the decoded original
 * and passes both bar values to PhotoProcessing.handleSmoothAndWhiteSkin off the main thread, with
 * a progress dialog shown meanwhile. The output is shown and kept in mResultBitmap. Save writes
 * that bitmap, then closes this screen and SelectAlbumActivity, and without a result it shows a
 * tip. Both bitmaps are recycled on destroy.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicBeautifulBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicBeautifulActivity extends BaseAc<ActivityPicBeautifulBinding> implements SeekBar.OnSeekBarChangeListener {

    private String mImgPath;
    /**
     * Original decoded once in initView; each run starts from a copy of it.
     */
    private Bitmap mImgBitmap;
    /**
     * Output of the last run; it is null before any run and after both bars return to 0.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_beautiful;
    }



    /**
     * Left empty, so nothing is computed while dragging; the work starts in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads both bars each time, so releasing either one applies the current smoothing and
        // whitening together.
        doBeautyTask();
    }

    public void doBeautyTask() {
        int smoothValue = mDataBinding.sbSmooth.getProgress();
        int whiteValue = mDataBinding.sbWhite.getProgress();
        // With both values at 0, the original file is shown again and no task runs. mResultBitmap
        // is cleared too, so saving then shows a tip as before any edit.
        if (smoothValue == 0 && whiteValue == 0) {
            mResultBitmap = null;
            mDataBinding.ivImg.setImageBitmap(ImageUtils.getBitmap(mImgPath));
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Working on a copy leaves mImgBitmap as decoded, so later runs start from the
                // original and effects do not stack.
                Bitmap tmpBitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.handleSmoothAndWhiteSkin(tmpBitmap, smoothValue, whiteValue);
                emitter.onNext(tmpBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivImg.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            // Saving is allowed only while a processed result exists.
            if (mResultBitmap!=null){
                saveImg();
            }else {
                ToastUtils.showShort(R.string.no_edit_pic_tips);
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.flBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    /**
     * Writes the result as JPEG under /MyRecord off the main thread. Success closes this screen
     * and SelectAlbumActivity before the toast, while failure leaves the screen open.
     */
    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                emitter.onNext(ImageUtils.save(mResultBitmap, savePath, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(Boolean isSuccess) {
                if (isSuccess) {
                    onBackPressed();
                    ActivityUtils.finishActivity(SelectAlbumActivity.class);
                    ToastUtils.showShort(R.string.save_success_text);
                } else {
                    ToastUtils.showShort(R.string.save_failure_text);
                }
            }
        });
    }

    /**
     * Passes the picture path under the "path" key that initView reads.
     */
    public static void start(Context context, String picPath) {
        Intent intent = IntentUtil.getIntent(context, PicBeautifulActivity.class);
        intent.putExtra("path", picPath);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mImgPath = getIntent().getStringExtra("path");
        // Decoded at full size from the "path" extra and shown unchanged until the first run.
        mImgBitmap = ImageUtils.getBitmap(mImgPath);
        mDataBinding.ivImg.setImageBitmap(mImgBitmap);
        mDataBinding.sbSmooth.setOnSeekBarChangeListener(this);
        mDataBinding.sbWhite.setOnSeekBarChangeListener(this);
        mDataBinding.flBack.setOnClickListener(this);
    }

    /**
     * Recycles the last result and the original to release their pixel memory once the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResultBitmap != null) {
            BitmapUtil.recycle(mResultBitmap);
        }
        if (mImgBitmap != null) {
            BitmapUtil.recycle(mImgBitmap);
        }
    }
}
