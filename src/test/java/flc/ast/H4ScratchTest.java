package flc.ast;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H4ScratchTest {
    @Test
    public void wm() throws Exception {
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        wm.setBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        System.out.println("H4DBG bmp=" + shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
