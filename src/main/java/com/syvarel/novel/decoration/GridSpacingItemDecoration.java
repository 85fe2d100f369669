/*
 * Splits each column gap between the two neighbouring cells, so every cell gives up the same total
 * width and the outer edges get no inset.
 */
package com.syvarel.novel.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns: horizontalSpacing between columns,
 * verticalSpacing above every row but the first.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // position % spanCount assumes that each item takes exactly one span.
        int column = position % spanCount;
        outRect.left = column * horizontalSpacing / spanCount;
        // Example with spanCount 3 and horizontalSpacing 30: column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each pair of neighbours is then 30
        // apart, and every cell loses 20.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
