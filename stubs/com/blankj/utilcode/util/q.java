// Stand-in for blankj utilcode's file helpers (obfuscated name q): file lookup, listing, delete, move, name.
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public final class q {

    private q() {
    }

    /** Whether the file exists. */
    public static boolean c(File file) {
        return file != null && file.exists();
    }

    /** The File of a path, null for a blank path. */
    public static File k(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean g(String path) {
        File file = k(path);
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

    /** The entries of dir the filter accepts, descending into folders when recursive. */
    public static List<File> t(File dir, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (filter.accept(file)) {
                list.add(file);
            }
            if (recursive && file.isDirectory()) {
                list.addAll(t(file, filter, true));
            }
        }
        return list;
    }

    /** Moves a file, creating the target's folder. */
    public static boolean u(String from, String to) {
        File src = k(from);
        File dest = k(to);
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
    public static String n(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
