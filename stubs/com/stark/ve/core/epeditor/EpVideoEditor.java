// Stand-in for the maker's video editor: trims, joins and changes the speed of videos with Debian's ffmpeg, on a
// worker thread, reporting progress and the result on the main thread; outputs go to the app's cache folder.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.stark.ve.core.EditorListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.MediaUtil;

public class EpVideoEditor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Keeps startSec..endSec of the video. */
    public void clip(String path, long startSec, long endSec, EditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-ss", String.valueOf(startSec), "-i", path,
                "-t", String.valueOf(endSec - startSec)));
        new Thread(() -> ffmpeg(args, (endSec - startSec) * 1000, listener)).start();
    }

    /** Joins the videos in list order, scaled to the first one's size at one frame rate. */
    public void merge(List<String> paths, EditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            StringBuilder filter = new StringBuilder();
            StringBuilder joined = new StringBuilder();
            boolean audio = true;
            long total = 0;
            for (String path : paths) {
                audio &= hasAudio(path);
                total += MediaUtil.getDuration(path);
            }
            int[] size = size(paths.get(0));
            for (int i = 0; i < paths.size(); i++) {
                args.add("-i");
                args.add(paths.get(i));
                filter.append(String.format(Locale.US, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                        + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v%d];", i, size[0], size[1], size[0], size[1], i));
                joined.append("[v").append(i).append(']');
                if (audio) {
                    filter.append(String.format(Locale.US, "[%d:a]aresample=44100[a%d];", i, i));
                    joined.append("[a").append(i).append(']');
                }
            }
            filter.append(joined).append(String.format(Locale.US, "concat=n=%d:v=1:a=%d", paths.size(), audio ? 1 : 0));
            args.add("-filter_complex");
            args.add(filter.toString());
            ffmpeg(args, total, listener);
        }).start();
    }

    /** Plays the video speed times as fast (0.5 slower, 2 twice as fast). */
    public void changeSpeed(String path, float speed, EditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-filter:v", "setpts=PTS/" + speed + ",fps=25"));
            if (hasAudio(path)) {
                args.add("-filter:a");
                args.add("atempo=" + speed);
            }
            ffmpeg(args, (long) (MediaUtil.getDuration(path) / speed), listener);
        }).start();
    }

    /** Runs ffmpeg with the input args into a new mp4 in the cache folder; progress is out_time of totalMillis. */
    private void ffmpeg(List<String> args, long totalMillis, EditorListener listener) {
        File out = new File(Utils.getApp().getCacheDir(), "ve_" + System.currentTimeMillis() + ".mp4");
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(args);
        command.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                out.getPath()));
        String error = null;
        int code;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=") && totalMillis > 0) {
                        long done = parse(line.substring(12)) / 1000;
                        int percent = (int) Math.min(99, done * 100 / totalMillis);
                        MAIN.post(() -> listener.onProgress(percent));
                    } else if (!line.matches("\\w+=\\S*")) {
                        error = line;
                    }
                }
            }
            code = process.waitFor();
        } catch (Exception e) {
            error = e.toString();
            code = -1;
        }
        if (code == 0 && out.isFile()) {
            MAIN.post(() -> {
                listener.onProgress(100);
                listener.onSuccess(out.getPath());
            });
        } else {
            String message = error == null ? "ffmpeg exit " + code : error;
            MAIN.post(() -> listener.onFailure(message));
        }
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean hasAudio(String path) {
        return !probe(path, "a", "stream=index").isEmpty();
    }

    /** The first video stream's size rounded down to even numbers (160x120 when unknown). */
    private static int[] size(String path) {
        String[] wh = probe(path, "v:0", "stream=width,height").split("x");
        try {
            return new int[]{Integer.parseInt(wh[0].trim()) / 2 * 2, Integer.parseInt(wh[1].trim()) / 2 * 2};
        } catch (RuntimeException e) {
            return new int[]{160, 120};
        }
    }

    private static String probe(String path, String streams, String entries) {
        StringBuilder out = new StringBuilder();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries",
                    entries, "-of", "csv=p=0:s=x", path).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
            }
            if (process.waitFor() != 0) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return out.toString().trim();
    }
}
