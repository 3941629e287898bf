/*
 * Loads a picture passed in by path under a drawing view and lets the user paint on it with a pen
 * or an eraser, each keeping its own size. The user picks the pen color from a fixed palette and
 * saves the result as a JPEG. initView creates the brush, adapter and listeners. initData then
 * fills the palette and attaches the brush, so it relies on both objects from initView. One
 * PenBrush serves both tools, and its eraser flag decides which stored size the seek bar writes
 * to. Saving captures the whole container view, with picture and strokes together.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPicPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicPaintActivity extends BaseAc<ActivityPicPaintBinding> {

    private String mImgPath;
    private ColorAdapter mColorAdapter;
    private PenBrush mPenBrush;
    /**
     * mPenSize and mEraserSize remember each tool's size, so switching tools can restore it on the
     * seek bar; both start at 20 in initView.
     */
    private int mPenSize;
    private int mEraserSize;

    /**
     * Requires mColorAdapter and mPenBrush from initView; if this ran earlier, these calls would
     * meet null fields.
     */
    private void getColorList() {
        List<String> colorList = new ArrayList<>();
        colorList.add("#000000");
        colorList.add("#D8D8D8");
        colorList.add("#FFFFFF");
        colorList.add("#FFE602");
        colorList.add("#06CF67");
        colorList.add("#0078FF");
        colorList.add("#9236FF");
        colorList.add("#FF320D");
        colorList.add("#F7B500");
        colorList.add("#812A15");
        colorList.add("#266287");
        colorList.add("#1FCD2B");
        colorList.add("#FF8C00");
        colorList.add("#FF00FF");
        mColorAdapter.selectedPosition = 0;
        mColorAdapter.setList(colorList);
        // The brush starts with entry 0 (#000000), matching selectedPosition 0. It is attached to the
        // drawing view only here.
        mPenBrush.setColor(Color.parseColor(colorList.get(0)));
        mDataBinding.drawingView.setBrush(mPenBrush);
    }

    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = FileUtil.generateFilePath("/MyRecord", ".jpg");
                // Picture and strokes are captured together by rendering flContainer into one
                // bitmap.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                emitter.onNext(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(Boolean result) {
                // Success closes this screen and SelectAlbumActivity; failure leaves the drawing
                // in place so it is not lost.
                if (result) {
                    onBackPressed();
                    ActivityUtils.finishActivity(SelectAlbumActivity.class);
                    ToastUtils.showShort(R.string.save_success_text);
                } else {
                    ToastUtils.showShort(R.string.save_failure_text);
                }
            }
        });
    }

    public static void start(Context context, String imgPath) {
        Intent intent = IntentUtil.getIntent(context, PicPaintActivity.class);
        intent.putExtra("path", imgPath);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        getColorList();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mImgPath = getIntent().getStringExtra("path");
        Glide.with(this).load(mImgPath).into(mDataBinding.ivImg);

        mPenSize = 20;
        mEraserSize = 20;
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mPenBrush = new PenBrush();
        mPenBrush.setSize(mPenSize);

        mDataBinding.ivPen.setSelected(true);
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPenBrush.isEraser()) {
                    mEraserSize = progress;
                    mPenBrush.setSize(mEraserSize);
                } else {
                    mPenSize = progress;
                    mPenBrush.setSize(mPenSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored. Ids not handled here, including ivSave, go to the base
        // class handler.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else if (id == R.id.ivPen) {
            mDataBinding.ivPen.setSelected(true);
            mDataBinding.ivEraser.setSelected(false);
            // The mode is switched before setProgress because setProgress can fire
            // onProgressChanged, which reads isEraser. With pen size 20 and eraser size 35,
            // switching to pen first makes the callback store 20 into mPenSize. The reverse order
            // would write 20 into mEraserSize instead.
            mPenBrush.setIsEraser(false);
            mDataBinding.sbSize.setProgress(mPenSize);
        } else if (id == R.id.ivEraser) {
            mDataBinding.ivPen.setSelected(false);
            mDataBinding.ivEraser.setSelected(true);
            // Same order for the eraser: the flag is set first, then mEraserSize is restored to
            // the seek bar and, through its listener, to the brush.
            mPenBrush.setIsEraser(true);
            mDataBinding.sbSize.setProgress(mEraserSize);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            saveImg();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The highlight moves by redrawing the list, and only the brush color changes; for
        // example, position 5 parses #0078FF.
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(Color.parseColor(mColorAdapter.getItem(position)));
    }
}
