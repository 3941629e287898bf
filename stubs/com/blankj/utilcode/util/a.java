// Stand-in for blankj utilcode's ActivityUtils: finishes every live activity of a class; the top activity.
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

    /** The activity created last of those alive. */
    public static Activity b() {
        return r0.ACTIVITIES.isEmpty() ? null : r0.ACTIVITIES.get(r0.ACTIVITIES.size() - 1);
    }
}
