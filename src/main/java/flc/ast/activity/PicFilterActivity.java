/*
 * Lets the user preview one of twelve filters on the photo given by path and save the filtered
 * version as a JPEG. Row names come from the filters string array, and each row's filter id is its
 * position. Position 0 restores the unfiltered image and clears mFilterBitmap, while any other
 * position re-filters a fresh copy of the original in the background. mFilterBitmap holds the
 * picture on screen after a filter run, and saving writes exactly that bitmap, so save refuses to
 * run while it is null.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.FuncBean;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    private FilterAdapter mFilterAdapter;
    private String mImgPath;
    /**
     * Loaded in getFilters; its first twelve entries name the list rows.
     */
    private String[] mFilters;
    /**
     * The last filtered result shown, or null when no filter has run or the first entry is
     * selected.
     */
    private Bitmap mFilterBitmap;

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicFilterActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mImgPath = getIntent().getStringExtra("path");

        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
        mFilterAdapter.setList(getFilters());
        mDataBinding.ivImage.setImageBitmap(ImageUtils.getBitmap(mImgPath));
    }

    @Override
    public void initData() {
    }

    private List<FuncBean> getFilters() {
        List<FuncBean> list = new ArrayList<>();
        // The array must hold at least twelve entries, or the reads below throw
        // ArrayIndexOutOfBoundsException.
        mFilters = getResources().getStringArray(R.array.filters);
        // The third argument is the filter id, which equals the row position, so
        // onItemClickCallback can pass position straight to setFilter.
        list.add(new FuncBean(mFilters[0], R.drawable.filter1, 0));
        list.add(new FuncBean(mFilters[1], R.drawable.filter2, 1));
        list.add(new FuncBean(mFilters[2], R.drawable.filter3, 2));
        list.add(new FuncBean(mFilters[3], R.drawable.filter4, 3));
        list.add(new FuncBean(mFilters[4], R.drawable.filter5, 4));
        list.add(new FuncBean(mFilters[5], R.drawable.filter6, 5));
        list.add(new FuncBean(mFilters[6], R.drawable.filter7, 6));
        list.add(new FuncBean(mFilters[7], R.drawable.filter8, 7));
        list.add(new FuncBean(mFilters[8], R.drawable.filter9, 8));
        list.add(new FuncBean(mFilters[9], R.drawable.filter10, 9));
        list.add(new FuncBean(mFilters[10], R.drawable.filter11, 10));
        list.add(new FuncBean(mFilters[11], R.drawable.filter12, 11));
        return list;
    }



    /**
     * 设置滤镜
     * @param filterId 滤镜id
     */
    private void setFilter(int filterId) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Each run starts from a freshly decoded original, so filters never stack. Because
                // applyFilter's return value is not read, the filter works on this mutable
                // ARGB_8888 copy in place.
                Bitmap bitmap = Bitmap.createBitmap(ImageUtils.getBitmap(mImgPath).copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.applyFilter(bitmap, filterId);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (null != bitmap) {
                    // The previous filtered bitmap is recycled before it is replaced, unless it is
                    // the same object that decoding the path returns.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != ImageUtils.getBitmap(mImgPath)) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }


    /**
     * 保存图片
     */
    private void saveImg() {
        // Like a filter run, the save holds the screen, so no filter tap recycles the bitmap it
        // writes.
        showDialog(getString(R.string.saving_tips));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String imagePath = FileUtil.generateFilePath("/MyRecord", ".jpg");
                // Writes mFilterBitmap itself; onClickCallback calls this only when it is
                // non-null.
                boolean success = ImageUtils.save(mFilterBitmap, imagePath, Bitmap.CompressFormat.JPEG);
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean success) {
                // The dialog closes before the result is checked, so it also closes when saving
                // fails.
                dismissDialog();
                if (success) {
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
            // Null means no filter has been applied yet or the first entry was chosen, so the user
            // is asked to pick one instead.
            if (mFilterBitmap != null) {
                saveImg();
            } else {
                ToastUtils.showShort(R.string.no_chose_filter_tips);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mFilterAdapter.selectedPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // Position 0 is the unfiltered entry and shows the original again without a background
        // run.
        if (position == 0) {
            mFilterBitmap = null;
            mDataBinding.ivImage.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        } else {
            setFilter(position);
        }
    }
}
