/*
 * Shows an image over a colored frame and saves the frame, image included, as a JPEG. A horizontal
 * list offers fourteen preset colors. Picking one sets the frame color and resets sbColor to 360,
 * and moving sbColor lightens the chosen preset channel by channel. The shown color is derived
 * from the selected preset and the bar value, not from the color already on screen. Save renders
 * flContainer to a bitmap in the background; on success it closes this screen and
 * SelectAlbumActivity. initData uses the adapter created in initView.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicBackgroundActivity extends BaseAc<ActivityPicBackgroundBinding> {

    /**
     * Path from the "path" extra; it is used only to load the displayed image.
     */
    private String mImgPath;
    private ColorAdapter mColorAdapter;

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            saveImg();
        }
    }

    /**
     * Captures flContainer as drawn, so the JPEG holds the image over the current background
     * color. Saving proceeds even when nothing was changed.
     */
    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                emitter.onNext(ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.flContainer), savePath, Bitmap.CompressFormat.JPEG));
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
        getColorList();
    }

    /**
     * The presets are fourteen "#RRGGBB" strings, and adjustColor relies on this seven-character
     * form. Position 3 is selected before the list is set, and the frame starts in that same color
     * so the highlight and the background agree.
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
        mColorAdapter.selectedPosition = 3;
        mColorAdapter.setList(list);
        mDataBinding.flContainer.setBackgroundColor(Color.parseColor(list.get(3)));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mImgPath = getIntent().getStringExtra("path");
        Glide.with(this).load(mImgPath).into(mDataBinding.ivImg);
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        // Horizontal strip of color swatches; taps go to onItemClickCallback.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.sbColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Starts from the selected preset rather than the color on screen, so moving the
                // bar back and forth does not compound.
                String selectColor = mColorAdapter.getItem(mColorAdapter.selectedPosition);
                selectColor = adjustColor(selectColor, progress);
                mDataBinding.flContainer.setBackgroundColor(Color.parseColor(selectColor));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Splits "#RRGGBB" into three hex pairs, adjusts each and rebuilds a lowercase hex string.
     * Example: "#0078FF" at progress 180 adds 127.5 to each channel. Red 0 becomes 127 (7f), green
     * 120 becomes 247 (f7) and blue 255 stays 255 (ff), giving "#7ff7ff".
     */
    public String adjustColor(String originalColor, int progress) {
        String r = originalColor.substring(1, 3);
        String g = originalColor.substring(3, 5);
        String b = originalColor.substring(5, 7);
        int red = Integer.parseInt(r, 16);
        int green = Integer.parseInt(g, 16);
        int blue = Integer.parseInt(b, 16);
        red = adjustColorValue(red, progress);
        green = adjustColorValue(green, progress);
        blue = adjustColorValue(blue, progress);
        return String.format("#%02x%02x%02x", red, green, blue);
    }

    // Lower progress lightens the channel; the result is clamped to 0..255
    private int adjustColorValue(int colorValue, int progress) {
        // Each step below 360 adds 255/360. Progress 360 leaves the channel as it is, and progress
        // 0 adds 255, which turns the channel fully on. The cast drops the fraction.
        double increment = 255 / 360.0;
        double adjustedValue = colorValue + (360 - progress) * increment;
        return (int) Math.max(Math.min(adjustedValue, 255), 0);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_background;
    }

    public static void start(Context context, String picPath) {
        Intent intent = IntentUtil.getIntent(context, PicBackgroundActivity.class);
        intent.putExtra("path", picPath);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The new position is stored before setProgress(360) because that call can fire
        // onProgressChanged, which reads the selected color. At 360 the preset is unchanged. The
        // last line sets the plain preset for the case where progress was already 360 and no
        // callback fired.
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        mDataBinding.sbColor.setProgress(360);
        mDataBinding.flContainer.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position)));
    }


}
