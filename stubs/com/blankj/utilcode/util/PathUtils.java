// Stand-in for blankj utilcode's PathUtils: the app's own files root.
package com.blankj.utilcode.util;

public final class PathUtils {

    private PathUtils() {
    }

    /** The app's internal files folder (Context.getFilesDir()). */
    public static String getInternalAppFilesPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
