// Stand-in for blankj utilcode's CollectionUtils: isEmpty.
package com.blankj.utilcode.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
