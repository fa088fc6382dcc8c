package app.starter.list;

import java.util.Comparator;

/**
 * Orders entries by ascending stored priority. Both arguments must be ListEntry.
 */
public final class OrderComparator implements Comparator {

    public static final OrderComparator INSTANCE = new OrderComparator();

    @Override()
    public final int compare(Object first, Object second) {
        return ((ListEntry) first).stored.priority - ((ListEntry) second).stored.priority;
    }
}
