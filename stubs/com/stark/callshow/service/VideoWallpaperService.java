// Stand-in for the call-show library's video live wallpaper: a live-wallpaper service that reads the chosen
// video and mute flag from the "callShow" preferences; it renders nothing.
package com.stark.callshow.service;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /** Holds the "wallpaper_video" Uri and "is_mute" flag of the "callShow" store. */
    public class VideoEngine extends Engine {

        public String videoUri;
        public boolean mute;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                SharedPreferences prefs = getSharedPreferences("callShow", MODE_PRIVATE);
                videoUri = prefs.getString("wallpaper_video", null);
                mute = prefs.getBoolean("is_mute", true);
            }
        }
    }
}
