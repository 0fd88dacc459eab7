/*
 * Orders maps of strings by the value stored under one key, ascending when order is "asc" and
 * descending for any other value.
 */
package app.net;

import java.util.Comparator;
import java.util.HashMap;

public final class MapKeyComparator implements Comparator {
    public final String key;
    public final String order;

    public MapKeyComparator(String key, String order) {
        this.key = key;
        this.order = order;
    }

    @Override
    public int compare(Object first, Object second) {
        String firstValue = ((HashMap<String, String>) first).get(key);
        String secondValue = ((HashMap<String, String>) second).get(key);

        if (order.equals("asc")) {
            // Both maps need a non-null value under key, since compareTo is called on those values
            // directly.
            return firstValue.compareTo(secondValue);
        } else {
            return secondValue.compareTo(firstValue);
        }
    }
}
