// Stand-in for blankj utilcode's ToastUtils: shows a short toast on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void b(int resId) {
        c(r0.a().getString(resId));
    }

    public static void c(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(r0.a(), text, Toast.LENGTH_SHORT).show());
    }
}
