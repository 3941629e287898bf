// Stand-in for the stark call-show library's wallpaper setter: decodes the image behind a Uri and sets it through WallpaperManager.
package com.stark.callshow;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

public class WallpaperSetter {

    public interface Callback {
        void onStart();

        void onResult(boolean success);
    }

    public static void setWallpaper(Uri uri, Callback callback) {
        callback.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    WallpaperManager.getInstance(Utils.getApp()).setBitmap(bitmap);
                    success = true;
                }
            } catch (Exception e) {
                success = false;
            }
            boolean result = success;
            main.post(() -> callback.onResult(result));
        }).start();
    }
}
