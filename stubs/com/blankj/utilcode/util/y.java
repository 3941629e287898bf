// Stand-in for blankj utilcode's path helpers (obfuscated name y): the app's own files root.
package com.blankj.utilcode.util;

public final class y {

    private y() {
    }

    /** The app's internal files folder (Context.getFilesDir()). */
    public static String c() {
        return r0.a().getFilesDir().getAbsolutePath();
    }
}
