// Stand-in for Glide's RequestBuilder: fetches URLs and decodes files on a worker thread, sets ImageViews on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.FutureTarget;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs each load on a shared pool of daemon threads; into posts the result to the main thread, and
 * submit returns a FutureTask that decodes and shrinks the bitmap to fit, with nothing cached
 * between calls, unlike Glide's memory and disk caches.
 */
public class RequestBuilder<T> {

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });

    private Object mModel;

    public RequestBuilder<T> load(String path) {
        mModel = path;
        return this;
    }

    public RequestBuilder<T> load(Bitmap bitmap) {
        mModel = bitmap;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        Object model = mModel;
        // Unlike Glide, which cancels a view's earlier request when into is called on it again,
        // this stub runs every request to the end, so two quick loads into one view show whichever
        // finishes last.
        WORKER.execute(() -> {
            Bitmap bitmap = decode(model);
            main.post(() -> view.setImageBitmap(bitmap));
        });
    }

    /** The bitmap, scaled down to fit within width x height. */
    @SuppressWarnings("unchecked")
    public FutureTarget<T> submit(int width, int height) {
        Object model = mModel;
        Target<Bitmap> target = new Target<>(() -> {
            Bitmap bitmap = decode(model);
            if (bitmap == null) {
                throw new IllegalStateException("cannot load " + mModel);
            }
            float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
            if (scale >= 1f) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        });
        WORKER.execute(target);
        return (FutureTarget<T>) target;
    }

    private static class Target<R> extends FutureTask<R> implements FutureTarget<R> {
        Target(Callable<R> callable) {
            super(callable);
        }
    }

    /** A Bitmap as it is; a URL fetched; a file decoded as an image, else as a video's first frame. */
    private static Bitmap decode(Object model) {
        if (model instanceof Bitmap || model == null) {
            return (Bitmap) model;
        }
        String path = (String) model;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime(0);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }
}
