/*
 * Grid layout manager for a RecyclerView that lays items out in the span count fixed at
 * construction and measures exactly as GridLayoutManager does. A helper turns a non-positive
 * column width into a 48dp default in pixels.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private int mColumnWidth;
    private boolean mColumnWidthChanged = true;
    public GridAutofitLayoutManager(Context context, int columnWidth) {
        /* spanCount is fixed at 1; columnWidth is not used. */
        super(context, 1);
    }

    /**
     * Passes span count, orientation and reverse flag straight to GridLayoutManager.
     */
    public GridAutofitLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context,spanCount,orientation,reverseLayout);
    }


    /**
     * A positive width comes back unchanged; zero or negative becomes 48dp scaled by the display
     * density, e.g. 96 px at density 2.0.
     */
    private int checkedColumnWidth(Context context, int columnWidth) {
        if (columnWidth <= 0) {
            /* Default columnWidth value: 48dp. */
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
