// Stand-in for blankj utilcode's Uri helpers (obfuscated name q0): the Uri of a file.
package com.blankj.utilcode.util;

import android.net.Uri;

import java.io.File;

public final class q0 {

    private q0() {
    }

    public static Uri a(File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
