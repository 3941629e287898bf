// Stand-in for a helper the app reaches under this obfuscated name: formats seconds as "mm:ss".
package com.alipay.sdk.m.b0;

import java.util.Locale;

public class b {

    public static String w(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
