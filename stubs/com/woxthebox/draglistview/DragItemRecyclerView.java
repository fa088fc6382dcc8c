/*
 * Stand-in for draglistview's DragItemRecyclerView, with the shrunk field y0 (the dragged item)
 * that DragItemDecoration reads: the served draglistview doesn't hold that name.
 */
package com.woxthebox.draglistview;

import a.a.b.b.n;

import app.drag.decoration.DragItemState;

public class DragItemRecyclerView extends n {
    public DragItemState y0;
}
