// Stand-in for the support library's GridLayoutManager (not served): it holds the column count
// that the RecyclerView stand-in lays its rows out in, always vertically.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Orientation is ignored here.
     */
    public void setOrientation(int orientation) {
    }
}
