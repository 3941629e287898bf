package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Field;

import mydxx.wucy.yhty.R;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.PhotoModelView;

/**
 * PicCutOutActivity's RxUtil callback: shows the segmented figure in photoModelView, over the colour
 * of flImage, and closes the loading dialog. It is made inside the activity's ResultCallback, so it
 * reaches the activity through that callback's enclosing instance.
 */
public class CutOutBitmapCallback implements RxUtil.Callback<Bitmap> {

    private final PicCutOutActivity mActivity;
    private final Bitmap mBitmap;

    public CutOutBitmapCallback(ResultCallback<Bitmap> owner, Bitmap bitmap) {
        mActivity = enclosingActivity(owner);
        mBitmap = bitmap;
    }

    private static PicCutOutActivity enclosingActivity(Object owner) {
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (field.getType() == PicCutOutActivity.class) {
                try {
                    field.setAccessible(true);
                    return (PicCutOutActivity) field.get(owner);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("not made inside PicCutOutActivity");
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        emitter.onNext(mBitmap);
    }

    @Override
    public void accept(Bitmap bitmap) {
        PhotoModelView photoModelView = mActivity.findViewById(R.id.photoModelView);
        photoModelView.getTfImgView().setImageBitmap(bitmap);
        mActivity.dismissDialog();
    }
}
