/*
 * Drives the picture editors end to end under Robolectric: each test writes a 400x200 PNG, opens
 * an editor through the album picker or directly with a path extra, moves one control, and checks
 * pixels on screen and in the saved JPEG. viaPicker sets mAlbum, and save uses it to check that
 * the picker closes too, so save only follows viaPicker. Channels are compared with a tolerance,
 * tighter on screen than in the lossy saved file.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PicAdjustActivity;
import flc.ast.activity.PicBeautifulActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.SelectAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PixelEditorsTest {
    private String mPic;
    /**
     * The album opened by viaPicker; it stays null in tests that build an editor directly.
     */
    private Activity mAlbum;

    /** A 400x200 picture in the public Pictures folder: left half flat (200,100,50), right half stripes. */
    @Before
    public void picture() throws Exception {
        int[] px = new int[400 * 200];
        for (int i = 0; i < px.length; i++) {
            // i % 400 is the column, so the left 200 columns take the flat colour. Because 400 is
            // a multiple of 8, i % 8 equals the column mod 8, which gives vertical stripes 4
            // pixels wide; column 206 is white, since 206 % 8 = 6.
            px[i] = i % 400 < 200 ? Color.rgb(200, 100, 50) : (i % 8 < 4 ? Color.BLACK : Color.WHITE);
        }
        // Written to the public Pictures folder so that the album lists it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(px, 400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mPic = file.getPath();
    }

    /** Picks the picture in the album opened with the editor's enter type and confirms. */
    private Activity viaPicker(int enterType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The enter type decides which editor the album starts after confirm. These tests use 7
        // for adjust, 1 for beauty, 5 for filter and 6 for crop.
        SelectAlbumActivity.start(host, false, enterType);
        mAlbum = TestSupport.startedActivity(host);
        TestSupport.waitFor(() -> !items(mAlbum.findViewById(R.id.rvAlbum)).isEmpty());
        TestSupport.tap(items(mAlbum.findViewById(R.id.rvAlbum)).get(0));
        TestSupport.tap(mAlbum.findViewById(R.id.tvConfirm));
        // The editor the album started is built and returned, while the album stays in mAlbum.
        return TestSupport.startedActivity(mAlbum);
    }

    private static <T extends Activity> T direct(Class<T> clazz, String path) {
        return Robolectric.buildActivity(clazz, new Intent().putExtra("path", path)).setup().get();
    }

    /** The tappable item views of a list, in order. */
    private static List<View> items(View view) {
        List<View> out = new ArrayList<>();
        // A view with a click listener is taken whole and its children are not searched, so each
        // clickable row counts once even if it holds clickable parts.
        if (view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(items(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Taps save and returns the one JPEG written into MyRecord; the editor and the picker close. */
    private Bitmap save(Activity editor) {
        TestSupport.tap(editor.findViewById(R.id.ivSave));
        // Saving completes later, so waitFor pumps the main looper until the editor finishes.
        TestSupport.waitFor(editor::isFinishing);
        assertTrue(mAlbum.isFinishing());
        File[] files = new File(PathUtils.getInternalAppFilesPath() + "/MyRecord").listFiles();
        // Exactly one file must exist, so a test may save only once.
        assertEquals(1, files.length);
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    private static void assertRgb(int r, int g, int b, int pixel, int tolerance) {
        assertEquals(r, Color.red(pixel), tolerance);
        assertEquals(g, Color.green(pixel), tolerance);
        assertEquals(b, Color.blue(pixel), tolerance);
    }

    @Test
    public void adjustSavesBrighterPicture() {
        Activity a = viaPicker(7);
        TestSupport.waitFor(() -> ((ImageView) a.findViewById(R.id.ivEnhanceImage)).getDrawable() != null);
        ((SeekBar) a.findViewById(R.id.sbLight)).setProgress(75);
        // Progress 75 scales each channel by 1.25: 200 becomes 250, 100 becomes 125, and 50
        // becomes 62.5.
        assertRgb(250, 125, 62, shown(a, R.id.ivEnhanceImage).getPixel(10, 10), 2);
        // The saved JPEG is lossy, so the same colour gets a tolerance of 8.
        assertRgb(250, 125, 62, save(a).getPixel(10, 10), 8);
    }

    @Test
    public void beautyWhitensOnRelease() {
        Activity a = viaPicker(1);
        SeekBar white = a.findViewById(R.id.sbSkin);
        float x = white.getWidth() - 1, y = white.getHeight() / 2f;
        // A down and up at the right end, because the editor applies whitening when the touch is
        // released.
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.waitFor(() -> shown(a, R.id.ivImg).getPixel(10, 10) != Color.rgb(200, 100, 50));
        // Back at zero the original shows again, and there is no edit to save.
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
        assertEquals(Color.rgb(200, 100, 50), shown(a, R.id.ivImg).getPixel(10, 10));
        TestSupport.tap(a.findViewById(R.id.ivSave));
        assertEquals(a.getString(R.string.no_edit_pic_tips), ShadowToast.getTextOfLatestToast());
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        white.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.waitFor(() -> shown(a, R.id.ivImg).getPixel(10, 10) != Color.rgb(200, 100, 50));
        // Full whitening of (200,100,50) is expected to give about (228,178,153) in the saved
        // file.
        assertRgb(228, 178, 153, save(a).getPixel(10, 10), 8);
    }

    @Test
    public void filterSavesFilteredPicture() {
        Activity a = viaPicker(5);
        // The fourth filter. 55,155,205 is 255 minus each original channel, which is the picture
        // inverted.
        TestSupport.tap(items(a.findViewById(R.id.rvList)).get(3));
        TestSupport.waitFor(() -> shown(a, R.id.ivImg).getPixel(10, 10) != Color.rgb(200, 100, 50));
        assertRgb(55, 155, 205, save(a).getPixel(10, 10), 8);
    }

    @Test
    public void cropSavesRatioPartAtPixelSize() {
        Activity a = viaPicker(6);
        // The second crop ratio. The 200x200 result is a square cut at the source's own pixel
        // size, not scaled.
        TestSupport.tap(items(a.findViewById(R.id.rvList)).get(1));
        Bitmap out = save(a);
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        // The samples show the square is centred from column 100. Output column 50 is source
        // column 150, in the flat half. Output column 106 is source column 206, a white stripe.
        assertRgb(200, 100, 50, out.getPixel(50, 100), 8);
        assertRgb(255, 255, 255, out.getPixel(106, 100), 8);
    }

    @Test
    public void seekBarsStartNeutralAndMapOntoTuneRanges() {
        PicAdjustActivity a = direct(PicAdjustActivity.class, mPic);
        for (int id : new int[]{R.id.sbLight, R.id.sbContrast, R.id.sbSaturation}) {
            SeekBar sb = a.findViewById(id);
            // Each bar starts in the middle of its range, the neutral setting.
            assertEquals(sb.getMax() / 2, sb.getProgress());
        }
        ((SeekBar) a.findViewById(R.id.sbLight)).setProgress(0);
        // Light at 0 halves each channel: (200,100,50) becomes (100,50,25).
        assertRgb(100, 50, 25, shown(a, R.id.ivEnhanceImage).getPixel(10, 10), 2);
        ((SeekBar) a.findViewById(R.id.sbLight)).setProgress(50);
        assertRgb(200, 100, 50, shown(a, R.id.ivEnhanceImage).getPixel(10, 10), 1);
        ((SeekBar) a.findViewById(R.id.sbContrast)).setProgress(100);
        // Contrast at 100 moves each channel away from 128 by a factor of 1.5: 128+1.5×72=236,
        // 128−1.5×28=86 and 128−1.5×78=11.
        assertRgb(236, 86, 11, shown(a, R.id.ivEnhanceImage).getPixel(10, 10), 2);
        ((SeekBar) a.findViewById(R.id.sbContrast)).setProgress(50);
        ((SeekBar) a.findViewById(R.id.sbSaturation)).setProgress(0);
        // Contrast is reset first so that only saturation acts. At 0 every channel becomes the
        // grey value 0.213×200 + 0.715×100 + 0.072×50 ≈ 118.
        assertRgb(118, 118, 118, shown(a, R.id.ivEnhanceImage).getPixel(10, 10), 2);
        TestSupport.tap(items(a.findViewById(R.id.rvTab)).get(2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sbSaturation).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sbLight).getVisibility());
    }

    @Test
    public void saveWithoutChangeToastsTip() {
        Activity adjust = direct(PicAdjustActivity.class, mPic);
        TestSupport.tap(adjust.findViewById(R.id.ivSave));
        assertEquals(adjust.getString(R.string.no_edit_pic_desc_tips), ShadowToast.getTextOfLatestToast());
        Activity beauty = direct(PicBeautifulActivity.class, mPic);
        TestSupport.tap(beauty.findViewById(R.id.ivSave));
        assertEquals(beauty.getString(R.string.no_edit_pic_tips), ShadowToast.getTextOfLatestToast());
        Activity filter = direct(PicFilterActivity.class, mPic);
        // Picking the first filter still counts as no filter chosen when saving.
        TestSupport.tap(items(filter.findViewById(R.id.rvList)).get(0));
        TestSupport.tap(filter.findViewById(R.id.ivSave));
        assertEquals(filter.getString(R.string.no_chose_filter_tips), ShadowToast.getTextOfLatestToast());
        // list() returns null for a directory that does not exist, so none of the three editors
        // created MyRecord.
        assertEquals(null, new File(PathUtils.getInternalAppFilesPath() + "/MyRecord").list());
    }
}
