// Stand-in for blankj utilcode's size helper: dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class g0 {
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
