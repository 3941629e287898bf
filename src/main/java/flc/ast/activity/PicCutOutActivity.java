/*
 * Cuts the person out of the photo given by path and shows the figure over a solid background that
 * the user can recolour, then saves the composed view as a JPEG. initData first fills the colour
 * swatches with position 3 selected, then sends the decoded photo to the body segmentation API
 * behind a loading dialog. A returned bitmap goes through CutOutBitmapCallback into
 * photoModelView, while a null one closes the screen. Tapping a swatch sets the background and
 * resets the slider to 360, and lowering the slider lightens the selected swatch. Save renders
 * flImage to a bitmap and writes it.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPicCutOutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.apis.ApiManager;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicCutOutActivity extends BaseAc<ActivityPicCutOutBinding> {

    private ColorAdapter mColorAdapter;
    private String mImgPath;

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicCutOutActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_cut_out;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mImgPath = getIntent().getStringExtra("path");

        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.sbColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Always starts from the selected swatch rather than the current background, so
                // slider moves never compound.
                String originalColor = mColorAdapter.getItem(mColorAdapter.selectedPosition);
                String newColor = adjustColor(originalColor, progress);
                mDataBinding.flImage.setBackgroundColor(Color.parseColor(newColor));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        getColorList();
        getPersonPhoto();
    }

    /**
     * 将颜色列表添加到mColorAdapter中
     */
    private void getColorList() {
        List<String> list = new ArrayList<>();
        list.add("#000000");
        list.add("#D8D8D8");
        list.add("#FFFFFF");
        list.add("#FFE602");
        list.add("#06CF67");
        list.add("#0078FF");
        list.add("#9236FF");
        list.add("#FF320D");
        list.add("#F7B500");
        list.add("#812A15");
        list.add("#266287");
        list.add("#1FCD2B");
        list.add("#FF8C00");
        list.add("#FF00FF");
        // Set before setList so the first bind already highlights the default swatch #FFE602,
        // which the next line also uses as the starting background.
        mColorAdapter.selectedPosition = 3;
        mColorAdapter.setList(list);
        mDataBinding.flImage.setBackgroundColor(Color.parseColor(list.get(3)));
    }

    /**
     * 获取个人照片
     */
    private void getPersonPhoto() {
        showDialog(getString(R.string.photo_loading_error));
        // The loading dialog opened above stays up until this callback has run.
        ApiManager.humanApi().hmBodySegBmp(this, ImageUtils.getBitmap(mImgPath), new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Bitmap result) {
                if (null != result) {
                    // RxUtil carries the result to CutOutBitmapCallback.accept, which sets the
                    // image and closes the dialog.
                    RxUtil.create(new CutOutBitmapCallback(this, result));
                } else {
                    ToastUtils.showShort(R.string.no_rec_personal_tips);
                    // The dialog closes after 500 ms while the screen is left at once, since there
                    // is no figure to edit.
                    dismissDialog(500L);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 按进度调整单个颜色分量，进度越小颜色越亮。
     *
     * @param colorValue       颜色值
     * @param seekBarProgress 变化的程度
     * @return 调整后的颜色值
     */
    private int adjustColorValue(int colorValue, int seekBarProgress) {
        int minSeekBarProgress = 0;
        int maxSeekBarProgress = 360;
        int minColorValue = 0;
        int maxColorValue = 255;
        // 255 over 360 ≈ 0.708, so each step of progress below 360 adds about 0.708 to the
        // component.
        double scaleFactor = (double) (maxColorValue - minColorValue) / (maxSeekBarProgress - minSeekBarProgress);
        // Example: component 128 at progress 300 gives 128 + 0.708 × 60 = 170.5, cast to 170; at
        // progress 180 it gives 255.5, clamped to 255; at 360 it stays 128.
        double adjustedValue = colorValue + (scaleFactor * (maxSeekBarProgress - seekBarProgress));
        // Clamping keeps the value within 0–255, so the %02x formatting in adjustColor always
        // yields exactly two hex digits.
        return (int) Math.max(Math.min(adjustedValue, maxColorValue), minColorValue);
    }

    /**
     * 调整颜色
     *
     * @param colorValue       颜色值
     * @param seekBarProgress 变化的程度
     * @return 返回新的颜色字符串
     */
    public String adjustColor(String colorValue, int seekBarProgress) {
        // 提取颜色值
        String redHex = colorValue.substring(1, 3);
        // Expects the #RRGGBB form used by getColorList; a shorter string, or one that carries
        // alpha, would be split at the wrong places or throw.
        String greenHex = colorValue.substring(3, 5);
        String blueHex = colorValue.substring(5, 7);

        int red = Integer.parseInt(redHex, 16);
        int green = Integer.parseInt(greenHex, 16);
        int blue = Integer.parseInt(blueHex, 16);

        // 调整颜色亮度
        int newRed = adjustColorValue(red, seekBarProgress);
        int newGreen = adjustColorValue(green, seekBarProgress);
        int newBlue = adjustColorValue(blue, seekBarProgress);
        // Produces lowercase hex, which Color.parseColor accepts; for example, #FFE602 at progress
        // 300 becomes #ffff2c.
        return String.format("#%02x%02x%02x", newRed, newGreen, newBlue);
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String imagePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                // Renders flImage as it currently looks, background colour included, so the saved
                // file matches the screen rather than the bare cut-out.
                boolean success = ImageUtils.save(
                    ImageUtils.view2Bitmap(mDataBinding.flImage),
                    imagePath, Bitmap.CompressFormat.JPEG);
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean success) {
                if (success) {
                    // On success, both this screen and the album picker are closed before the
                    // toast shows.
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
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.flBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            saveImg();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        // 360 is the progress at which adjustColorValue adds nothing, so the slider goes back to
        // showing the swatch unchanged; the next line also sets that colour directly.
        mDataBinding.sbColor.setProgress(360);
        mDataBinding.flImage.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position)));
    }

    /**
     * Shows the segmented figure in photoModelView, over the colour of flImage, and closes the loading dialog.
     */
    private class CutOutBitmapCallback implements RxUtil.Callback<Bitmap> {
        /**
         * The figure returned by segmentation; doBackground only re-emits it, so accept receives
         * this same bitmap.
         */
        private final Bitmap mBitmap;

        CutOutBitmapCallback(ResultCallback<Bitmap> owner, Bitmap bitmap) {
            mBitmap = bitmap;
        }

        @Override
        public void doBackground(ObservableEmitter<Bitmap> emitter) {
            emitter.onNext(mBitmap);
        }

        @Override
        public void accept(Bitmap bitmap) {
            mDataBinding.photoModelView.getTfImgView().setImageBitmap(bitmap);
            dismissDialog();
        }
    }
}
