/*
 * Lets the user tune an image's brightness, contrast and saturation with three seek bars and save
 * the result as a JPEG. A three-tab grid picks which bar is visible. Each progress change maps the
 * bar value into its ColorTuneRange, decodes the source file again and runs AdjustUtil.adjust with
 * all three current values. The new image is shown and the previous result is recycled. The first
 * preview is a Glide-downscaled copy loaded in the background. getTabData in initData uses the
 * adapter that initView creates, so initView must run first.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.utils.AdjustUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AdjustTabAdapter;
import flc.ast.bean.AdjustIconBean;
import flc.ast.databinding.ActivityPicAdjustBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicAdjustActivity extends BaseAc<ActivityPicAdjustBinding> implements SeekBar.OnSeekBarChangeListener {


    /**
     * Index of the highlighted tab, 0 to 2 in the order getTabData builds; it starts at 0.
     */
    private int mCurrentIndex;
    /**
     * These three values are passed together to AdjustUtil.adjust on every change; each start
     * value holds until its seek bar first moves.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0.0f;

    private String mEnhancePath;
    /**
     * Original decoded once in initView; it is only the source for the downscaled first preview.
     */
    private Bitmap mCurrentBitmap;
    private AdjustTabAdapter mAdjustTabAdapter;
    /**
     * Latest adjusted image; null until a seek bar change yields a result, and Save checks it to
     * choose between saving and a tip.
     */
    private Bitmap mRetBitmap;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Requires API 26 only because calSeekBarRealValue calls SeekBar.getMin. fromUser is not
     * checked, so programmatic progress changes also rebuild the image; each case changes one
     * value and keeps the other two.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
                break;
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
                break;
        }
    }

    /**
     * Decodes the file anew on each call so adjustments never stack on a prior result. temp keeps
     * the old result so it is recycled only after the new one is on screen. If adjust returns
     * null, mRetBitmap becomes null, the old image stays shown unrecycled and Save falls back to
     * the tip.
     */
    private void updateImageViewBitmap() {
        Bitmap temp = mRetBitmap;
        mRetBitmap = AdjustUtil.adjust(ImageUtils.getBitmap(mEnhancePath), mBrightness, mSaturation, mContrast);
        if (mRetBitmap != null) {
            mDataBinding.ivImg.setImageBitmap(mRetBitmap);
            if (temp != null && !temp.isRecycled() && temp != ImageUtils.getBitmap(mEnhancePath)) {
                temp.recycle();
            }
        }
    }

    /**
     * Maps progress linearly onto the ColorTuneRange. Example: a bar with min 0 and max 100 at
     * progress 25 gives ratio 0.25, so the result is the range minimum plus a quarter of its span.
     * Progress at min gives the range minimum, and progress at max gives minimum plus range.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int curValue, ColorTuneRange range) {
        int seekBarRange = seekBar.getMax() - seekBar.getMin();
        final float ratio = (curValue - seekBar.getMin()) * 1.0f / seekBarRange;
        return range.getMin() + range.getRange() * ratio;
    }


    @Override
    public void onClickCallback(View view) {
        // Saving is allowed only after at least one adjustment has produced a result.
        if (view.getId() == R.id.ivSave) {
            if (mRetBitmap!=null){
                saveImg();
            }else {
                ToastUtils.showShort(R.string.no_edit_pic_desc_tips);
            }
        }
    }

    /**
     * Writes the latest result as JPEG to a generated path under /MyRecord off the main thread. On
     * success this screen and SelectAlbumActivity are both closed before the toast; on failure the
     * screen stays open.
     */
    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                emitter.onNext(ImageUtils.save(mRetBitmap, savePath, Bitmap.CompressFormat.JPEG));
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

    @Override
    public void onClick(View view) {
        // Clicks that FastClickUtil treats as too quick are dropped. Back closes the screen here,
        // and every other view goes to the base class handler.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.flBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void initData() {
        getTabData();
    }

    /**
     * Builds the tabs from the first three entries of adjust_arr, so that array needs at least
     * three items. The order brightness, contrast, saturation matches positions 0, 1 and 2 in
     * onItemClickCallback.
     */
    private void getTabData() {
        List<AdjustIconBean> list = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.adjust_arr);
        list.add(new AdjustIconBean(R.drawable.light_selector, items[0]));
        list.add(new AdjustIconBean(R.drawable.contrast_selector, items[1]));
        list.add(new AdjustIconBean(R.drawable.saturability_selector, items[2]));
        mAdjustTabAdapter.setList(list);
        mAdjustTabAdapter.getItem(mCurrentIndex).setSelected(true);
        mAdjustTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        // Reads the "path" extra written by start; every later decode uses this path.
        mEnhancePath = getIntent().getStringExtra("path");
        mCurrentIndex = 0;
        mAdjustTabAdapter = new AdjustTabAdapter();
        // Three columns keep all three tabs on one row.
        mDataBinding.rvTab.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvTab.setAdapter(mAdjustTabAdapter);
        mAdjustTabAdapter.setOnItemClickListener(this);
        mDataBinding.flBack.setOnClickListener(this);
        mCurrentBitmap = ImageUtils.getBitmap(mEnhancePath);
        // Glide scales the decoded bitmap to fit half the screen's width and height.
        // futureTarget.get blocks until loading ends, which is why it sits in doBackground. On
        // failure nothing is emitted and the image view stays as it was. Adjusted images later
        // come from a full-size decode, not this preview.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    FutureTarget<Bitmap> futureTarget = Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(width, height);
                    emitter.onNext(futureTarget.get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImg.setImageBitmap(bitmap);
                }
            }
        });


        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_adjust;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdjustTabAdapter.getItem(mCurrentIndex).setSelected(false);
        mAdjustTabAdapter.getItem(position).setSelected(true);
        mAdjustTabAdapter.notifyDataSetChanged();
        mCurrentIndex = position;
        switch (position) {
            case 0:
                mDataBinding.sbLight.setVisibility(View.VISIBLE);
                mDataBinding.sbContrast.setVisibility(View.GONE);
                mDataBinding.sbSaturation.setVisibility(View.GONE);
                break;
            case 1:
                mDataBinding.sbLight.setVisibility(View.GONE);
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                mDataBinding.sbSaturation.setVisibility(View.GONE);
                break;
            case 2:
                mDataBinding.sbLight.setVisibility(View.GONE);
                mDataBinding.sbContrast.setVisibility(View.GONE);
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Passes the picture path under the "path" key that initView reads.
     */
    public static void start(Context context, String picPath) {
        Intent intent = IntentUtil.getIntent(context, PicAdjustActivity.class);
        intent.putExtra("path", picPath);
        context.startActivity(intent);
    }
}
