// Stand-in for the stark downloader library: downloads a URL over HTTP on a worker thread into a file, reporting on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {

    public interface ICallback {
        void onStart(int cmd);

        void onProgress(long max, long soFar, int percent);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    private static final AtomicInteger sTaskIds = new AtomicInteger();
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mUrl;
    private boolean mSaveToPublic;
    private String mFileName;

    private Downloader(Context context) {
        mContext = context;
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        mSaveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        int taskId = sTaskIds.incrementAndGet();
        File dir = mSaveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : new File(mContext.getCacheDir(), "download");
        File file = new File(dir, mFileName);
        mMain.post(() -> callback.onStart(taskId));
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(mUrl).openConnection();
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + conn.getResponseCode());
                }
                long max = conn.getContentLengthLong();
                dir.mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long soFar = 0;
                    int lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        soFar += n;
                        int percent = max > 0 ? (int) (soFar * 100 / max) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long done = soFar;
                            mMain.post(() -> callback.onProgress(max, done, percent));
                        }
                    }
                }
                mMain.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (Exception e) {
                file.delete();
                mMain.post(() -> callback.onFail(new FailCause(String.valueOf(e))));
            } finally {
                if (conn != null) conn.disconnect();
            }
        }).start();
    }
}
