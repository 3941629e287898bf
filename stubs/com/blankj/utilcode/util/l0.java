// Stand-in for blankj utilcode's TimeUtils (obfuscated name l0): formats milliseconds with a pattern.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class l0 {

    private l0() {
    }

    /** The caller formats durations ("mm:ss"), so the time is read in UTC, not shifted by the local zone. */
    public static String b(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
