/*
 * Runs the video editors end to end. Each test makes short clips with ffmpeg, opens trim, merge or
 * speed through the video album, acts on the editor, and measures the saved file with ffprobe.
 * pick selects a clip by path and confirms. open then builds the editor that the album started,
 * while add hands the album's result back to the merge screen. Both tools must be on the PATH, or
 * starting the process throws.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.SelectAlbumActivity;
import flc.ast.adapter.AlbumAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorsTest {
    /** A test video of secs seconds in the public Movies folder, made with ffmpeg (with a tone when audio). */
    private static String video(String name, int secs, String size, boolean audio) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
        file.getParentFile().mkdirs();
        // testsrc draws a test pattern at 10 frames per second in the given size and length. With
        // audio, a sine tone of equal length is added, and -shortest ends the file with the
        // shorter stream.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + secs + ":size=" + size + ":rate=10"));
        if (audio) {
            cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=" + secs, "-shortest"));
        }
        cmd.addAll(List.of("-pix_fmt", "yuv420p", file.getPath()));
        // ffmpeg must exit with 0; -y lets a rerun overwrite a file of the same name.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file.getPath();
    }

    /** Milliseconds of a video, read with ffprobe. */
    private static long length(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // ffprobe prints only the duration in seconds, so 2.000000 becomes 2000 ms.
            return Math.round(Double.parseDouble(in.readLine().trim()) * 1000);
        }
    }

    /** Picks the video at path in the album opened by from (enter type) and confirms. */
    private static Activity pick(Activity from, String path) {
        Activity album = TestSupport.startedActivity(from);
        View list = album.findViewById(R.id.rvAlbum);
        AlbumAdapter adapter = (AlbumAdapter) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() > 0);
        int index = 0;
        // Linear search by path; the path must be in the album, or getItem runs past the data.
        while (!adapter.getItem(index).getPath().equals(path)) {
            index++;
        }
        TestSupport.tap(items(list).get(index));
        TestSupport.tap(album.findViewById(R.id.tvConfirm));
        // The album itself is returned, so callers either build the screen it started or read its
        // result.
        return album;
    }

    private static Activity open(int enterType, String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // true here, where the picture tests pass false. Enter types 10, 11 and 9 lead to trim,
        // merge and speed.
        SelectAlbumActivity.start(host, true, enterType);
        return TestSupport.startedActivity(pick(host, path));
    }

    /** Adds a video on the merge screen through the add row and the album. */
    private static void add(Activity merge, String path) {
        // Row 0 of the merge list is the add row, which opens the album.
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(0));
        Activity album = pick(merge, path);
        // Robolectric does not return a finished activity's result on its own, so it is delivered
        // to the merge screen here.
        shadowOf(merge).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** The tappable item views of a list, in order. */
    private static List<View> items(View view) {
        List<View> out = new ArrayList<>();
        if (view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(items(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The player id names a group whose first child is the TextView read; other ids name a
        // TextView directly.
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).getText().toString();
    }

    /** Saves and returns the one video written into MyRecord; the editor and the album close. */
    private static File save(Activity editor) {
        File records = new File(PathUtils.getInternalAppFilesPath() + "/MyRecord");
        TestSupport.tap(editor.findViewById(R.id.ivSave));
        TestSupport.waitFor(editor::isFinishing);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.save_success_text), ShadowToast.getTextOfLatestToast());
        File[] files = records.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private static void drag(View track, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up, 50 ms apart, on one row of the track. fromX picks a handle and toX is
        // where it stops.
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void trimSavesTheChosenRange() throws Exception {
        Activity clips = open(10, video("t.mp4", 4, "160x120", true));
        assertEquals("00:00", text(clips, R.id.tvStartTime));
        assertEquals("00:04", text(clips, R.id.tvEndTime));
        View track = clips.findViewById(R.id.trackView);
        int w = track.getWidth();
        assertTrue(w > 0);
        // The start handle moves from the left edge to a quarter of the width, which is 1 s of 4.
        // The end handle moves from the right edge to three quarters, which is 3 s. The saved clip
        // should then last 2000 ms.
        drag(track, 0, w / 4f);
        drag(track, w, w * 3 / 4f);
        assertEquals("00:01", text(clips, R.id.tvStartTime));
        assertEquals("00:03", text(clips, R.id.tvEndTime));
        assertEquals(2000, length(save(clips)), 150);
    }

    @Test
    public void mergeJoinsInListOrder() throws Exception {
        String a = video("a.mp4", 2, "160x120", false);
        // The clips differ in frame size and in having sound.
        String b = video("b.mp4", 3, "320x180", true);
        Activity merge = open(11, a);
        add(merge, b);
        List<View> rows = items(merge.findViewById(R.id.rvMerge));
        // As the asserts show, the rows are the add row, then a swap row before each video row.
        // With two videos, rows 2 and 4 hold a and b, and row 3 swaps them.
        assertEquals(5, rows.size());
        TestSupport.tap(rows.get(4));
        assertTrue(text(merge, R.id.videoPlayer).endsWith("b.mp4"));
        TestSupport.tap(rows.get(3));
        rows = items(merge.findViewById(R.id.rvMerge));
        // After the swap, b (00:03) comes before a (00:02), so the saved file lasts 3 s + 2 s =
        // 5000 ms.
        assertEquals("00:03", ((TextView) rows.get(2).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("00:02", ((TextView) rows.get(4).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals(5000, length(save(merge)), 200);
    }

    @Test
    public void speedTwiceHalvesTheLength() throws Exception {
        Activity speed = open(9, video("s.mp4", 4, "160x120", true));
        // The fourth speed item doubles the speed, so a 4 s clip becomes 2000 ms.
        TestSupport.tap(items(speed.findViewById(R.id.rvSpeed)).get(3));
        assertEquals(2000, length(save(speed)), 150);
    }

    @Test
    public void deleteKeepsTheLastVideoAndPlaysTheNext() throws Exception {
        String a = video("a.mp4", 2, "160x120", false);
        String b = video("b.mp4", 3, "160x120", false);
        Activity merge = open(11, a);
        // Selects the only video row, then taps its delete icon. The last video can't be removed,
        // so a tip shows and the three rows remain.
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(2));
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(2).findViewById(R.id.iv_del));
        assertEquals(merge.getString(R.string.ve_remain_one_video_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(3, items(merge.findViewById(R.id.rvMerge)).size());

        add(merge, b);
        // the swap row after the add row has no video before it and changes nothing
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(1));
        // Still a (00:02), showing that the swap did nothing.
        TextView first = items(merge.findViewById(R.id.rvMerge)).get(2).findViewById(R.id.tvDuration);
        assertEquals("00:02", first.getText().toString());
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(2));
        // Deleting the selected a leaves b; the player moves to it, and its row shows the delete
        // icon.
        TestSupport.tap(items(merge.findViewById(R.id.rvMerge)).get(2).findViewById(R.id.iv_del));
        List<View> rows = items(merge.findViewById(R.id.rvMerge));
        assertEquals(3, rows.size());
        assertTrue(text(merge, R.id.videoPlayer).endsWith("b.mp4"));
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.iv_del).getVisibility());
    }
}
