package app.starter.list;

/**
 * Shared view of entries that can be written as JSON and ordered by priority.
 */
public interface SortableEntry {

    String toJson();

    String getKey();

    void setPriority(int priority);

    int getPriority();

}
