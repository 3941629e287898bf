// Stand-in for a helper the app reaches under this obfuscated name: the row kind of a merge item type.
package com.alipay.sdk.app;

public class b {

    /** 3 (video) -> 2 video row, 1 -> 0 swap row, anything else (2, the first item) -> 1 add row. */
    public static int c(int type) {
        if (type == 3) {
            return 2;
        }
        return type == 1 ? 0 : 1;
    }
}
