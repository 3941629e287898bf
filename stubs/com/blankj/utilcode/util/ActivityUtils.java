// Stand-in for blankj utilcode's ActivityUtils: finishes every live activity of a class; the top activity.
package com.blankj.utilcode.util;

import android.app.Activity;

public class ActivityUtils {

    public static void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : Utils.ACTIVITIES) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /** The activity created last of those alive. */
    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.isEmpty() ? null : Utils.ACTIVITIES.get(Utils.ACTIVITIES.size() - 1);
    }
}
