// Stand-in for the stark RandomUtil: random picks from a list.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** count distinct items of list in random order; all of them when the list has fewer. */
    public static <T> List<T> randomGetItems(List<T> list, int count) {
        List<T> items = new ArrayList<>(list);
        Collections.shuffle(items);
        return new ArrayList<>(items.subList(0, Math.min(count, items.size())));
    }
}
