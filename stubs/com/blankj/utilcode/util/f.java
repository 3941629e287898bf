// Stand-in for blankj utilcode's CollectionUtils: isEmpty.
package com.blankj.utilcode.util;

import java.util.Collection;

public class f {

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
