/*
 * Stand-in for draglistview's DragItemRecyclerView, with the dragged item that DragItemDecoration reads:
 * the served draglistview is an AAR, which this Maven build doesn't compile against, and keeps that field private.
 */
package com.woxthebox.draglistview;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.decoration.DragItemState;

public class DragItemRecyclerView extends RecyclerView {
    public DragItemState dragItem;
}
