/*
 * Lets the user pick a crop frame over the photo given by path and writes the cropped region to a
 * new JPEG. initView reads the path and fills a horizontal list of aspect ratios. initData shows
 * the image fitted to the view and, once it is laid out, sizes the crop frame to the shown image.
 * Tapping a ratio reshapes the frame. Tapping save maps the frame from view coordinates back into
 * the decoded image through the inverse display matrix, cuts that region in the background and
 * saves it, then closes this screen and the album picker.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.callshow.Matrix3;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.CropAdapter;
import flc.ast.databinding.ActivityPicClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicClipsActivity extends BaseAc<ActivityPicClipsBinding> {

    private CropAdapter mCropAdapter;
    /**
     * Shared by every instance and filled once by the static block. Each entry's ratio is width
     * divided by height, so 2:3 gives 2F/3 ≈ 0.667 and 3:1 gives 3F, while the first entry carries
     * -1 instead.
     */
    private static List<RatioItem> dataList = new ArrayList<>();
    private String mImgPath;

    /**
     * Starts this screen with the image path in the "path" extra, which initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context,PicClipsActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    static {
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1F, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 0.5F, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1F / 3, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2F / 3, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 0.75F, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2F, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3F, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 1.5F, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4F / 3, R.drawable.crop_4v3));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mImgPath = getIntent().getStringExtra("path");

        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mDataBinding.rvCrop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new CropAdapter();
        mDataBinding.rvCrop.setAdapter(mCropAdapter);
        mCropAdapter.setOnItemClickListener(this);
        // Positions later reported to onItemClickCallback follow the order of the static block,
        // ten entries in all.
        mCropAdapter.setList(dataList);
    }

    @Override
    public void initData() {
        mDataBinding.ivImageTouch.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        mDataBinding.ivImageTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // With zoom turned off, the display matrix read in applyCropImage stays the fit-to-screen
        // mapping that the crop frame was sized against.
        mDataBinding.ivImageTouch.setScaleEnabled(false);
        // Posted so it runs after layout, when the fitted bitmap rect is known; the frame starts
        // out covering the whole displayed image.
        mDataBinding.ivImageTouch.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mDataBinding.ivImageTouch.getBitmapRect();
                mDataBinding.cropView.setCropRect(rectF);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped; back is handled here and
        // every other view is handed to the base class.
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
            applyCropImage();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marks the tapped ratio as selected and redraws all rows, then rebuilds the frame inside
        // the current bitmap rect using that item's ratio.
        mCropAdapter.selectedPosition = position;
        mCropAdapter.notifyDataSetChanged();
        mDataBinding.cropView.setRatioCropRect(mDataBinding.ivImageTouch.getBitmapRect(), mCropAdapter.getItem(position).getRatio());
    }

    /**
     * 应用裁剪图片
     */
    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The frame comes back in on-screen coordinates; the steps below move it into
                // bitmap pixels.
                RectF cropRect = mDataBinding.cropView.getCropRect();
                // 取出图片当前的显示矩阵的值
                Matrix matrix = mDataBinding.ivImageTouch.getImageViewMatrix();
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                Matrix3 matrixInfo = new Matrix3(matrixValues);
                // The display matrix maps bitmap pixels to the view, so its inverse maps the frame
                // back. Example: at scale 0.5 with a 100 px downward offset, frame
                // (50,150)-(250,350) becomes (100,100)-(500,500) in the bitmap.
                Matrix3 inverseInfo = matrixInfo.inverse();

                Matrix imageMatrix = new Matrix();
                imageMatrix.setValues(inverseInfo.getValues());//将获取的矩阵信息赋值给这个Matrix
                imageMatrix.mapRect(cropRect);//使用这个Matrix将裁剪框映射到原图坐标
                // The image is decoded again from the path, and the float edges are cut to int by
                // truncation, so the region can shift by up to one pixel per edge.
                Bitmap bitmap = Bitmap.createBitmap(
                    ImageUtils.getBitmap(mImgPath),
                    (int) cropRect.left,
                    (int) cropRect.top,
                    (int) cropRect.width(),
                    (int) cropRect.height());
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (null != bitmap) {
                    // A new file path under /MyRecord is generated for each save, so earlier
                    // results are not overwritten.
                    String imagePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                    boolean success = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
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
            }
        });
    }
}
