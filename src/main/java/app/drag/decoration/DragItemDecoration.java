package app.drag.decoration;

import a.a.b.b.n;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.woxthebox.draglistview.DragItemRecyclerView;

public class DragItemDecoration extends n.k {
    public final DragItemRecyclerView recyclerView;

    public DragItemDecoration(DragItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void drawIndicator(Canvas canvas, n parent, Drawable dragIndicator) {
        DragItemState dragItem = recyclerView.y0;
        if (dragItem == null || dragItem.itemId < 0)
            return;
    }

    @Override
    public void d(Canvas c, n parent, n.v state) {
        drawIndicator(c, parent, null);
    }

    @Override
    public void e(Canvas c, n parent, n.v state) {
        drawIndicator(c, parent, null);
    }
}
