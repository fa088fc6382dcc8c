/*
 * Stand-in for androidx's RecyclerView, with its item decoration and state: the served recyclerview
 * is an AAR, which this Maven build doesn't compile against. Only what DragItemDecoration is written against.
 */
package androidx.recyclerview.widget;

import android.graphics.Canvas;

/**
 * Not a ViewGroup here, unlike androidx's.
 */
public class RecyclerView {

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
