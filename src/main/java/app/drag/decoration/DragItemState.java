package app.drag.decoration;

/**
 * Starts at -1, so a fresh state reports that nothing is being dragged.
 */
public class DragItemState {
    // Negative when no item is dragged
    public long itemId = -1;
}
