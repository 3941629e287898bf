// Stand-in for blankj utilcode's take-everything file filter (obfuscated name p).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class p implements FileFilter {

    @Override
    public boolean accept(File file) {
        return true;
    }
}
