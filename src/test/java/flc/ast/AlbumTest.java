/*
 * Robolectric tests that drive SelectAlbumActivity and CreateRecordActivity through taps on real
 * views. Before each test, media() writes two small pictures and an empty video to public storage
 * and gives one picture an early timestamp so the newest-first order is known. album() opens the
 * picker from a plain host activity and waits for items, items() finds tappable views, and
 * waitToast() polls for a toast while each test checks what a choice starts, returns, stores or
 * shows.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.callshow.service.VideoWallpaperService;
import com.stark.picselect.entity.MediaEntity;

import flc.ast.activity.*;
import flc.ast.adapter.AlbumAdapter;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Fixtures made before each test; their paths are what the picker is expected to report.
     */
    private File mOldPic;
    private File mNewPic;
    private File mVideo;

    @Before
    public void media() throws Exception {
        mOldPic = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "old.jpg"));
        mNewPic = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "new.png"));
        // An early timestamp makes old.jpg older than new.png, so with newest first the PNG is
        // item 0 and the JPEG item 1.
        mOldPic.setLastModified(1000000L);
        mVideo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "v.mp4");
        new FileOutputStream(mVideo).close();
    }

    private static File picture(File file) throws Exception {
        // Creates the public folder if the emulated storage lacks it, so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap, saved as PNG or JPEG by file suffix at quality 90; the width 40
            // is what the wallpaper test checks.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(
                    file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Activity album(boolean video, int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 13 goes through the start overload with an extra argument, here 7; every other type
        // uses the three-argument form.
        if (type == 13) {
            SelectAlbumActivity.start(host, video, type, 7);
        } else {
            SelectAlbumActivity.start(host, video, type);
        }
        Activity album = TestSupport.startedActivity(host);
        // The wait holds the test until rvAlbum lists at least one tappable item, so no test taps
        // an empty list.
        TestSupport.waitFor(() -> !items(album, R.id.rvAlbum).isEmpty());
        return album;
    }

    /** The tapped views of a list (item views), in order. */
    private static List<View> items(Activity activity, int listId) {
        List<View> out = new ArrayList<>();
        collect(activity.findViewById(listId), out);
        return out;
    }

    /**
     * Depth-first: a view with a click listener is added and its children are skipped, so a
     * tappable item counts once even if it holds tappable parts such as a delete icon; tests reach
     * those parts through findViewById on the item.
     */
    private static void collect(View view, List<View> out) {
        if (view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void waitToast(int resId) {
        String text = RuntimeEnvironment.getApplication().getString(resId);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        TestSupport.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void listsPicturesNewestFirstAndVideosOnTheirTab() {
        Activity album = album(false, 14);
        // Type 14 with video false opens on pictures, and its title bar is expected to be hidden.
        assertEquals(View.GONE, album.findViewById(R.id.titleLayout).getVisibility());
        // data is the adapter's list; the later wait reads this same object, so it passes only if
        // the adapter updates it in place.
        List<MediaEntity> data = ((AlbumAdapter) ((RecyclerView) album.findViewById(R.id.rvAlbum)).getAdapter()).getData();
        assertEquals(2, data.size());
        assertEquals(mNewPic.getPath(), data.get(0).getPath());
        // Tab 1 switches to videos, where the only entry is v.mp4.
        TestSupport.tap(items(album, R.id.rvTab).get(1));
        TestSupport.waitFor(() -> data.size() == 1);
        assertEquals(mVideo.getPath(), data.get(0).getPath());
    }

    @Test
    public void confirmWithoutChoiceShowsTip() {
        Activity album = album(false, 1);
        TestSupport.tap(album.findViewById(R.id.tvConfirm));
        waitToast(R.string.no_select_tips);
        assertEquals(null, shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void typesOneToTwelveOpenTheirEditorWithThePath() {
        // Indexed by type minus one: type 1 opens PicBeautifulActivity and type 12
        // PicFontActivity.
        Class<?>[] editors = {PicBeautifulActivity.class, PicCutOutActivity.class, PicFrameActivity.class,
                PicBackgroundActivity.class, PicFilterActivity.class, PicClipsActivity.class, PicAdjustActivity.class,
                PicPaintActivity.class, VideoSpeedActivity.class, VideoClipsActivity.class, VideoMergerActivity.class,
                PicFontActivity.class};
        for (int type = 1; type <= 12; type++) {
            // Types 9 to 11, which map to the Video classes in editors, open the picker on videos
            // and expect v.mp4's path; for example, type 10 maps to editors[9],
            // VideoClipsActivity.
            boolean video = type >= 9 && type <= 11;
            Activity album = album(video, type);
            // Item 0 is new.png for picture types and v.mp4 for video types, matching the path
            // expected below.
            TestSupport.tap(items(album, R.id.rvAlbum).get(0));
            TestSupport.tap(album.findViewById(R.id.tvConfirm));
            // Each pass builds a new host and picker, so this reads only the start made by this
            // pass's confirm.
            Intent intent = shadowOf(album).getNextStartedActivity();
            assertEquals(editors[type - 1].getName(), intent.getComponent().getClassName());
            assertEquals((video ? mVideo : mNewPic).getPath(), intent.getStringExtra("path"));
        }
    }

    @Test
    public void typeThirteenReturnsThePath() {
        Activity album = album(true, 13);
        TestSupport.tap(items(album, R.id.rvAlbum).get(0));
        TestSupport.tap(album.findViewById(R.id.tvConfirm));
        // Instead of starting an editor, type 13 must return the path as a result and finish.
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(mVideo.getPath(), shadowOf(album).getResultIntent().getStringExtra("path"));
        assertTrue(album.isFinishing());
    }

    @Test
    @Config(shadows = WallpaperManagerShadow.class)
    public void typeFourteenSetsPictureAsWallpaper() {
        // Cleared first so the width check below reads only a bitmap handed over during this test.
        WallpaperManagerShadow.sBitmap = null;
        Activity album = album(false, 14);
        // Item 1 is old.jpg, the older picture.
        TestSupport.tap(items(album, R.id.rvAlbum).get(1));
        TestSupport.tap(album.findViewById(R.id.tvConfirm));
        waitToast(R.string.set_success_wallpaper_tips);
        // 40 is the width written by picture(), so the shadow received a bitmap of the fixture's
        // size.
        assertEquals(40, WallpaperManagerShadow.sBitmap.getWidth());
    }

    @Test
    public void typeFourteenSetsVideoAsLiveWallpaper() {
        Activity album = album(false, 14);
        TestSupport.tap(items(album, R.id.rvTab).get(1));
        // The picker switches to the video tab, and the wait lasts until its single item replaces
        // the two pictures.
        TestSupport.waitFor(() -> items(album, R.id.rvAlbum).size() == 1);
        TestSupport.tap(items(album, R.id.rvAlbum).get(0));
        TestSupport.tap(album.findViewById(R.id.tvConfirm));
        // The chosen video's file Uri and a mute flag are expected in the "callShow" preferences
        // before the live wallpaper screen is requested.
        SharedPreferences prefs = album.getSharedPreferences("callShow", Context.MODE_PRIVATE);
        assertEquals(Uri.fromFile(mVideo).toString(), prefs.getString("wallpaper_video", null));
        // The default false makes this fail when the key was never written.
        assertTrue(prefs.getBoolean("is_mute", false));
        // The live wallpaper screen is opened for a result, with VideoWallpaperService as the
        // chosen component.
        Intent intent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(album, VideoWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Feeding RESULT_OK back is what should bring the success toast.
        shadowOf(album).receiveResult(intent, Activity.RESULT_OK, null);
        waitToast(R.string.set_dynamic_success_tips);
    }

    @Test
    public void recordsListOpenDeleteAndEmpty() throws Exception {
        // Two records in the app's internal MyRecord folder, both JPEG, so whichever opens first
        // gives image/jpeg.
        File a = picture(new File(PathUtils.getInternalAppFilesPath() + "/MyRecord", "a.jpg"));
        File b = picture(new File(PathUtils.getInternalAppFilesPath() + "/MyRecord", "b.jpg"));
        Activity records = Robolectric.buildActivity(CreateRecordActivity.class).setup().get();
        // No wait comes before this count, so the records must be listed by the end of setup().
        List<View> views = items(records, R.id.rvRecord);
        assertEquals(2, views.size());
        TestSupport.tap(views.get(0));
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/jpeg", open.getType());
        String first = open.getData().getPath();
        // The listing order is not fixed here, so either file is accepted.
        assertTrue(first.equals(a.getPath()) || first.equals(b.getPath()));
        // left is the number of files expected after each delete: 1 after the first, 0 after the
        // second.
        for (int left = 1; left >= 0; left--) {
            TestSupport.tap(items(records, R.id.rvRecord).get(0).findViewById(R.id.ivDelete));
            // The file goes only after the dialog's positive button is pressed.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitToast(R.string.delete_success_tips);
            assertEquals(left == 1 ? 1 : 0, new File(PathUtils.getInternalAppFilesPath() + "/MyRecord").list().length);
            if (left == 1) {
                assertEquals(1, items(records, R.id.rvRecord).size());
                // Both deletes show the same text, so the old toast is cleared; otherwise the
                // second waitToast would pass at once.
                ShadowToast.reset();
            }
        }
        assertFalse(a.exists() || b.exists());
        // With no records left, the empty text shows and the list hides.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvNotData).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.rvRecord).getVisibility());
    }
}
