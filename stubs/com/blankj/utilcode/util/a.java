// Stand-in for blankj utilcode's ActivityUtils: finishes every live activity of a class.
package com.blankj.utilcode.util;

import android.app.Activity;

public class a {

    public static void a(Class<? extends Activity> clazz) {
        for (Activity activity : r0.ACTIVITIES) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }
}
