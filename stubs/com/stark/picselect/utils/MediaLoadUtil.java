// Stand-in for the picture-select library's media loader: finds the pictures (1) or videos (2) in the device's
// public DCIM, Pictures, Movies and Download folders, newest first.
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaLoadUtil {

    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS};

    private MediaLoadUtil() {
    }

    public static List<MediaEntity> loadMedia(Context context, int type) {
        List<String> exts = type == 2 ? VIDEOS : PICTURES;
        List<File> found = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), exts, found);
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MediaEntity> list = new ArrayList<>();
        for (File file : found) {
            list.add(new MediaEntity(file.getAbsolutePath()));
        }
        return list;
    }

    private static void collect(File dir, List<String> exts, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, exts, out);
            } else if (exts.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                out.add(file);
            }
        }
    }
}
