package flc.ast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stark.common.basic.base.BaseApplication;

/**
 * The app's application for tests. Robolectric's native graphics set up their JNI class cache on the first
 * decode of a file; done on a worker thread (Glide, RxUtil) that aborts the test JVM now and then, so a tiny
 * picture is decoded here first, on the main thread.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        File file = new File(getCacheDir(), "warm.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BitmapFactory.decodeFile(file.getPath());
    }
}
