/*
 * Hooks a drag list view into RecyclerView's decoration drawing, sending both the below-items and
 * above-items draw passes through one indicator routine that reads the drag state held by the
 * wrapped view.
 */
package app.drag.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemRecyclerView;

public class DragItemDecoration extends RecyclerView.ItemDecoration {
    public final DragItemRecyclerView recyclerView;

    public DragItemDecoration(DragItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void drawIndicator(Canvas canvas, RecyclerView parent, Drawable dragIndicator) {
        DragItemState dragItem = recyclerView.dragItem;
        // A missing drag state or a negative item id is treated as having no drag item, so the
        // routine returns at once.
        if (dragItem == null || dragItem.itemId < 0)
            return;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawIndicator(c, parent, null);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the item views are drawn, while onDraw runs before them.
        drawIndicator(c, parent, null);
    }
}
