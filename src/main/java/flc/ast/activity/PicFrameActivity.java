/*
 * Shows a picture passed in by path inside a frame view, lets the user choose one of eleven frame
 * entries from a horizontal list, and saves the framed result as a JPEG. initView creates the
 * adapter and loads the picture into the frame view's image view. initData then builds the frame
 * list, so it depends on that adapter already existing. Selecting an entry swaps the drawable in
 * the frame view's model image view. Saving asks the frame view for its composed bitmap rather
 * than capturing the layout.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityPicFrameBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicFrameActivity extends BaseAc<ActivityPicFrameBinding> {

    private String mImgPath;
    private FrameAdapter mFrameAdapter;
    /**
     * Index of the entry last marked selected; it starts at 0, the entry whose last drawable is 0.
     */
    private int mCurrentIndex;

    /**
     * Each entry pairs a drawable, a name from R.array.frame_arr at the same index, and a third
     * drawable. Entry 0 gets 0 for the last one, which is the no-overlay choice. frame_arr needs
     * at least 11 items, or the array read throws.
     */
    private void getFrameData() {
        List<FrameBean> frameList = new ArrayList<>();
        String[] frameNames = getResources().getStringArray(R.array.frame_arr);
        frameList.add(new FrameBean(R.drawable.kp_ys, frameNames[0],0));
        frameList.add(new FrameBean(R.drawable.xk_jp1, frameNames[1], R.drawable.jp1));
        frameList.add(new FrameBean(R.drawable.xk_jp2, frameNames[2], R.drawable.jp2));
        frameList.add(new FrameBean(R.drawable.xk_jp3, frameNames[3], R.drawable.jp3));
        frameList.add(new FrameBean(R.drawable.xk_jp4, frameNames[4], R.drawable.jp4));
        frameList.add(new FrameBean(R.drawable.xk_jp5, frameNames[5], R.drawable.jp5));
        frameList.add(new FrameBean(R.drawable.xk_jp6, frameNames[6], R.drawable.jp6));
        frameList.add(new FrameBean(R.drawable.xk_jp7, frameNames[7], R.drawable.jp7));
        frameList.add(new FrameBean(R.drawable.xk_jp8, frameNames[8], R.drawable.jp8));
        frameList.add(new FrameBean(R.drawable.xk_jp9, frameNames[9], R.drawable.jp9));
        frameList.add(new FrameBean(R.drawable.xk_jp10, frameNames[10], R.drawable.jp10));

        mFrameAdapter.setList(frameList);
    }

    private void saveImage() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = FileUtil.generateFilePath("/MyRecord", ".jpg");
                // The bitmap comes from getRetBitmap of the frame view, so what is saved is
                // whatever that view composes, not a capture of flContainer.
                Bitmap bitmap = mDataBinding.picFrameView.getRetBitmap();
                emitter.onNext(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(Boolean result) {
                // Success closes this screen and also finishes SelectAlbumActivity; failure keeps
                // the user here to try again.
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
        Intent intent = IntentUtil.getIntent(context, PicFrameActivity.class);
        intent.putExtra("path", imgPath);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        getFrameData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mImgPath = getIntent().getStringExtra("path");
        // The picture goes into the frame view's image view, while onItemClickCallback sets the
        // frame drawable on its separate model image view.
        Glide.with(this).load(mImgPath).into(mDataBinding.picFrameView.getTfImgView());

        mCurrentIndex = 0;
        mDataBinding.rvFrame.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.rvFrame.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);

        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored. Ids other than flBack, including ivSave, fall through to
        // the base class handler.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_frame;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            saveImage();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so tapping the already selected frame
        // leaves it selected. mCurrentIndex is updated last because the first line needs the
        // previous value.
        mFrameAdapter.getItem(mCurrentIndex).setSelected(false);
        mFrameAdapter.getItem(position).setSelected(true);
        mFrameAdapter.notifyDataSetChanged();
        mCurrentIndex = position;

        // Position 0 clears the model image with resource 0. Any other position shows that item's
        // cover; for example, position 2 shows the cover stored for the frame named frameNames[2].
        if (position == 0) {
            mDataBinding.picFrameView.getModelImgView().setImageResource(0);
        } else {
            mDataBinding.picFrameView.getModelImgView().setImageResource(mFrameAdapter.getItem(position).getCover());
        }
    }
}
