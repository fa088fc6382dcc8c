package app.starter.list;

import java.util.Comparator;

/**
 * Orders any SortableEntry by ascending priority. One stateless instance is shared.
 */
public final class PriorityComparator implements Comparator {
    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((SortableEntry) first).getPriority() - ((SortableEntry) second).getPriority();
    }
}
