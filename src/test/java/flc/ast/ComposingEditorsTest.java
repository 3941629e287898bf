/*
 * Drives each picture editor screen under Robolectric and checks the saved result. open writes a
 * generated PNG to the cache folder and starts the editor with its path in the "path" extra. The
 * tests then tap list items, move seek bars or dispatch touch strokes. save taps the save button,
 * waits for the screen to finish and decodes the single JPEG in the MyRecord folder. The
 * assertions sample pixels of that output within 12 per channel (assertRgb), or count pixels
 * within 40 per channel of a colour (count).
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.PicCutOutActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicFrameActivity;
import flc.ast.activity.PicPaintActivity;

import java.io.File;
import java.io.FileOutputStream;

import mydxx.wucy.yhty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.view.PhotoModelView;

@RunWith(RobolectricTestRunner.class)
public class ComposingEditorsTest {
    /** Opens the editor as the picker does, on a 120x120 picture of bg with a 40x40 fg square in the middle. */
    private static <T extends Activity> T open(Class<T> clazz, int bg, int fg, int imgId) throws Exception {
        // The 120x120 picture is filled with bg, then every pixel with x and y in [40, 80) is set
        // to fg, so fg covers the middle third on each axis; tests pass the same colour twice to
        // get a plain picture.
        Bitmap pic = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        pic.eraseColor(bg);
        for (int x = 40; x < 80; x++) {
            for (int yy = 40; yy < 80; yy++) {
                pic.setPixel(x, yy, fg);
            }
        }
        // Every call writes to the same pic.png in the cache folder, replacing what an earlier
        // call wrote.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pic.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() carries the editor through create, start and resume, so its views exist when
        // this returns.
        T a = Robolectric.buildActivity(clazz, new Intent().putExtra("path", file.getPath())).setup().get();
        // An id of 0 skips the wait, for tests that check only the background or expect the screen
        // to close before any picture is shown.
        if (imgId != 0) {
            TestSupport.waitFor(() -> image(a, imgId).getDrawable() != null);
        }
        return a;
    }

    private static ImageView image(Activity a, int id) {
        View v = a.findViewById(id);
        // For a PhotoModelView the picture sits in its inner tf image view; any other id must name
        // an ImageView itself or the cast throws.
        return v instanceof PhotoModelView ? ((PhotoModelView) v).getTfImgView() : (ImageView) v;
    }

    /** The item view at position of a horizontal list. */
    private static View item(Activity a, int listId, int position) {
        // This assumes the list's first child is a scrolling container whose first child is the
        // row of items, so position indexes that row's children directly.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(0);
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(position);
    }

    /** Taps save; the editor closes and MyRecord holds the one JPEG, returned decoded. */
    private static Bitmap save(Activity a) {
        TestSupport.tap(a.findViewById(R.id.ivSave));
        // The listing happens only after the screen is finishing, and it expects the saved file to
        // exist by then.
        TestSupport.waitFor(a::isFinishing);
        // listFiles returns null when MyRecord does not exist, and the length check below then
        // throws instead of failing on the count.
        File[] files = new File(PathUtils.getInternalAppFilesPath() + "/MyRecord").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    private static void assertRgb(int rgb, int pixel) {
        // A tolerance of 12 per channel absorbs JPEG compression error; alpha is not compared.
        assertEquals(Color.red(rgb), Color.red(pixel), 12);
        assertEquals(Color.green(rgb), Color.green(pixel), 12);
        assertEquals(Color.blue(rgb), Color.blue(pixel), 12);
    }

    private static int count(Bitmap b, int rgb) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int yy = 0; yy < b.getHeight(); yy++) {
                int p = b.getPixel(x, yy);
                // The test is a strict less-than, so a channel may differ by at most 39; on a
                // 120x120 bitmap the count can reach 14400.
                n += Math.abs(Color.red(p) - Color.red(rgb)) < 40 && Math.abs(Color.green(p) - Color.green(rgb)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(rgb)) < 40 ? 1 : 0;
            }
        }
        return n;
    }

    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        // All three events share one timestamp, and the path is just start, midpoint and end,
        // which is a straight line.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void backgroundSavesColourAroundPicture() throws Exception {
        // fg equals bg, so the picture is a single green block; the corner at (3, 3) must take the
        // colour given by swatch 7 at seek bar value 300, while the centre keeps the picture's
        // green.
        PicBackgroundActivity a = open(PicBackgroundActivity.class, Color.GREEN, Color.GREEN, R.id.ivImg);
        TestSupport.tap(item(a, R.id.rvList, 7));
        ((SeekBar) a.findViewById(R.id.sbSize)).setProgress(300);
        Bitmap out = save(a);
        assertRgb(Color.rgb(0xff, 0x5c, 0x37), out.getPixel(3, 3));
        assertRgb(Color.GREEN, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void seekBarLightensTheChosenSwatchFromScratch() throws Exception {
        // The image id is 0 because only flBg's background colour is checked, and that does not
        // depend on the picture having loaded.
        PicBackgroundActivity a = open(PicBackgroundActivity.class, Color.GRAY, Color.GRAY, 0);
        View bg = a.findViewById(R.id.flBg);
        SeekBar sb = a.findViewById(R.id.sbSize);
        // This is the background colour before any swatch is tapped.
        assertEquals(0xFFFFE602, ((ColorDrawable) bg.getBackground()).getColor());
        TestSupport.tap(item(a, R.id.rvList, 0));
        // With swatch 0, a value of 180 gives 0xFF7F7F7F and a value of 0 gives white; each value
        // is worked out from the swatch itself, not from the colour it last produced.
        sb.setProgress(180);
        assertEquals(0xFF7F7F7F, ((ColorDrawable) bg.getBackground()).getColor());
        sb.setProgress(0);
        assertEquals(Color.WHITE, ((ColorDrawable) bg.getBackground()).getColor());
        // Tapping a swatch resets the seek bar to 360, and at 360 the background is the swatch
        // colour unchanged.
        TestSupport.tap(item(a, R.id.rvList, 5));
        assertEquals(360, sb.getProgress());
        assertEquals(0xFF0078FF, ((ColorDrawable) bg.getBackground()).getColor());
    }

    @Test
    public void cutOutShowsFigureOverChosenColour() throws Exception {
        // The figure is a red square on white. With swatch 5 chosen, both the corner and the point
        // at a quarter of the height (above the square) must become the swatch colour, and the
        // centre must stay red.
        PicCutOutActivity a = open(PicCutOutActivity.class, Color.WHITE, Color.RED, R.id.photoModelView);
        TestSupport.tap(item(a, R.id.rvList, 5));
        Bitmap out = save(a);
        assertRgb(0xFF0078FF, out.getPixel(3, 3));
        assertRgb(0xFF0078FF, out.getPixel(out.getWidth() / 2, out.getHeight() / 4));
        assertRgb(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void cutOutWithNothingToCutToastsAndCloses() throws Exception {
        // An all-white picture has no figure to cut, so the screen shows a toast and finishes
        // without showing an image.
        PicCutOutActivity a = open(PicCutOutActivity.class, Color.WHITE, Color.WHITE, 0);
        TestSupport.waitFor(a::isFinishing);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.no_rec_personal_tips), ShadowToast.getTextOfLatestToast());
        // list() returning null means MyRecord was never created, so nothing was saved.
        assertNull(new File(PathUtils.getInternalAppFilesPath() + "/MyRecord").list());
    }

    @Test
    public void frameIsSavedOverPhotoAndFirstEntryRemovesIt() throws Exception {
        PicFrameActivity a = open(PicFrameActivity.class, Color.GRAY, Color.GRAY, R.id.picFrameView);
        // The frame is drawn into the model image view of the PhotoModelView; the picture is in a
        // separate view.
        ImageView model = ((PhotoModelView) a.findViewById(R.id.picFrameView)).getModelImgView();
        TestSupport.tap(item(a, R.id.rvFrame, 1));
        assertNotNull(model.getDrawable());
        // Frame entry 0 clears the model drawable, so re-tapping entry 1 afterwards shows a frame
        // can be set again after removal.
        TestSupport.tap(item(a, R.id.rvFrame, 0));
        assertNull(model.getDrawable());
        TestSupport.tap(item(a, R.id.rvFrame, 1));
        Bitmap out = save(a);
        // The left edge at half height must show the frame colour, while the centre stays the grey
        // photo.
        assertRgb(Color.rgb(229, 57, 53), out.getPixel(3, out.getHeight() / 2));
        assertRgb(Color.GRAY, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void typedTextIsSavedInChosenColourWithoutHelpBox() throws Exception {
        PicFontActivity a = open(PicFontActivity.class, Color.GRAY, Color.GRAY, R.id.ivImg);
        TestSupport.tap(item(a, R.id.rvList, 7));
        ((EditText) a.findViewById(R.id.etInput)).setText("HELLO");
        // While editing, the rendered flBg contains pixels near cyan; after saving there must be
        // none, and over 200 pixels must match the text colour picked from entry 7.
        assertTrue(count(ImageUtils.view2Bitmap(a.findViewById(R.id.flBg)), Color.CYAN) > 0);
        Bitmap out = save(a);
        assertTrue(count(out, 0xFFFF320D) > 200);
        assertEquals(0, count(out, Color.CYAN));
    }

    @Test
    public void strokesAreSavedAndEraserRemovesThem() throws Exception {
        PicPaintActivity a = open(PicPaintActivity.class, Color.WHITE, Color.WHITE, R.id.ivImg);
        View drawing = a.findViewById(R.id.drawingView);
        // h is half the drawing view's height, the vertical centre used for every stroke.
        float w = drawing.getWidth();
        float h = drawing.getHeight() / 2f;
        TestSupport.tap(item(a, R.id.rvColor, 5));
        ((SeekBar) a.findViewById(R.id.sbSize)).setProgress(30);
        // A horizontal stroke of length h, centred at (w/2, h), drawn in swatch 5 at size 30.
        stroke(drawing, w / 2 - h / 2, h, w / 2 + h / 2, h);
        TestSupport.tap(a.findViewById(R.id.ivEraser));
        assertTrue(a.findViewById(R.id.ivEraser).isSelected());
        // The eraser stroke is vertical through w/2 and spans 40 above and below the line,
        // crossing its middle.
        stroke(drawing, w / 2, h - 40, w / 2, h + 40);
        Bitmap out = save(a);
        // These samples assume drawing coordinates map one to one onto output pixels; the point
        // h/4 left of centre lies on the untouched part of the line.
        assertRgb(0xFF0078FF, out.getPixel((int) (w / 2 - h / 4), (int) h));
        // Blue 12 below the line and white 30 below it means the size-30 line is between about 24
        // and 60 pixels thick; x = w/2 - 30 keeps this sample outside the erased band.
        assertRgb(0xFF0078FF, out.getPixel((int) (w / 2 - 30), (int) h + 12));
        assertRgb(Color.WHITE, out.getPixel((int) (w / 2), (int) h));
        assertRgb(Color.WHITE, out.getPixel((int) (w / 2 - h / 4), (int) h + 30));
    }
}
