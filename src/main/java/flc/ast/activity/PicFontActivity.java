/*
 * Lets the user type text onto a picture passed in by path, choose the text color from a fixed
 * palette, and save the result as a JPEG. initView loads the picture, links the text field to the
 * sticker and creates the color adapter. initData then fills the palette, so it relies on initView
 * having run first. Color taps and the save button arrive through the base class callbacks. Saving
 * captures the whole container view, picture and sticker together, then closes this screen and the
 * album picker.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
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
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPicFontBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicFontActivity extends BaseAc<ActivityPicFontBinding> {

    private ColorAdapter mColorAdapter;
    private String mImgPath;

    /**
     * Fills the palette with 14 hex strings and selects entry 0, so the sticker text starts black
     * (#000000). mColorAdapter is only created in initView, so this must not run before it.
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
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(mColorAdapter.selectedPosition)));
    }

    /**
     * The help box is switched off before the capture, so its frame is not drawn into the saved
     * bitmap.
     */
    private void saveImg() {
        mDataBinding.textStickerView.setShowHelpBox(false);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // doBackground renders flContainer to a bitmap and emits whether ImageUtils.save
                // wrote the JPEG; accept then receives that flag.
                String path = FileUtil.generateFilePath("/MyRecord", ".jpg");
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                emitter.onNext(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(Boolean result) {
                // On success this screen is closed and SelectAlbumActivity is finished too, so the
                // user does not land back on the picker. On failure the user stays here with the
                // edit intact.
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

    /**
     * The image path travels in the "path" extra, which initView reads back.
     */
    public static void start(Context context, String imgPath) {
        Intent intent = IntentUtil.getIntent(context, PicFontActivity.class);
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

        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mDataBinding.textStickerView.setText(text);
            }
        });

        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any id is checked. Ids other than flBack, such as
        // ivSave, go to the base class handler.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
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
        // selectedPosition is updated and the whole list is redrawn so the highlight moves. The
        // item's hex string is then parsed; for example, position 3 gives #FFE602 for the sticker
        // text.
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position)));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_font;
    }
}
