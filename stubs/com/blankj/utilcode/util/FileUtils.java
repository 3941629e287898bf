// Stand-in for blankj utilcode's FileUtils: file lookup, listing, delete, move, name.
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    /** Whether the file exists. */
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The File of a path, null for a blank path. */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        File file = getFileByPath(path);
        return file != null && delete(file);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The entries of dir, descending into folders when recursive. */
    public static List<File> listFilesInDir(File dir, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            list.add(file);
            if (recursive && file.isDirectory()) {
                list.addAll(listFilesInDir(file, true));
            }
        }
        return list;
    }

    /** Moves a file, creating the target's folder. */
    public static boolean move(String from, String to) {
        File src = getFileByPath(from);
        File dest = getFileByPath(to);
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return src.renameTo(dest);
    }

    /** The file's name (the part after the last separator). */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
