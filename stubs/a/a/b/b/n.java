/*
 * Stand-in for RecyclerView under the shrunk name a.a.b.b.n, with its item decoration (k) and state (v):
 * the served recyclerview doesn't hold these names. Only what DragItemDecoration is written against.
 */
package a.a.b.b;

import android.graphics.Canvas;

public class n {

    public abstract static class k {
        public void d(Canvas c, n parent, v state) {
        }

        public void e(Canvas c, n parent, v state) {
        }
    }

    public static class v {
    }
}
