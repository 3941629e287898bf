// Stand-in for blankj utilcode's SharedPreferences holder (obfuscated name e0): one store per name, field a.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class e0 {

    public final SharedPreferences a;

    private e0(String name) {
        a = r0.a().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static e0 b(String name) {
        return new e0(name);
    }
}
