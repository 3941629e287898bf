// Stand-in for GSYVideoPlayer's player view (a renderer): a plain view that shows which file it plays and whether
// it plays; a source it can't read reports onPlayError.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView mText;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private VideoAllCallBack mCallBack;
    private String mUrl;
    private boolean mPlaying;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBack = new ImageView(context);
        addView(mBack, new LayoutParams(48, 48, Gravity.START));
        mFullscreen = new ImageView(context);
        addView(mFullscreen, new LayoutParams(48, 48, Gravity.END | Gravity.BOTTOM));
    }

    /** Sets the source. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mPlaying = false;
        show();
        return true;
    }

    /** Sets the source (with a cache folder, unused here). */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /** The picture's scale mode; one plain picture here. */
    public void y(int type) {
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public void setLooping(boolean looping) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    /** Starts playing; an unreadable source reports onPlayError instead. */
    public void startPlayLogic() {
        String url = mUrl;
        if (url == null || !new File(url).canRead()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mCallBack != null) {
                    mCallBack.onPlayError(url);
                }
            });
            return;
        }
        mPlaying = true;
        show();
    }

    public void onVideoPause() {
        mPlaying = false;
        show();
    }

    /** Whether it is playing. */
    public boolean isInPlayingState() {
        return mPlaying;
    }

    /** Releases the source. */
    public void release() {
        mPlaying = false;
        mUrl = null;
        show();
    }

    private void show() {
        mText.setText(mUrl == null ? "" : (mPlaying ? "▶ " : "❚❚ ") + new File(mUrl).getName());
    }
}
