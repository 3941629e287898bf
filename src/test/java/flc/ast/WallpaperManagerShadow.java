package flc.ast;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class, so WallpaperManager cannot even load
 * on SDK 35. Tests that set wallpapers use this one instead (@Config(shadows = WallpaperManagerShadow.class)):
 * it records the bitmap set.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static volatile Bitmap sBitmap;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        sBitmap = bitmap;
        return 1;
    }
}
