/*
 * Lays out every adapter item at once in onLayoutChildren, placing each cell by page, column and
 * row, less the scroll offset offsetX. Scrolling never lays out again: scrollHorizontallyBy clamps
 * offsetX to 0..getMaxOffset and shifts every child. The compute methods report offsetX, one page
 * width and all pages' width, so one page counts as one extent.
 */
package com.elranor.jnb.publics.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns cells, each page as wide as the list,
 * filled row by row. Meant for short menus: every item is laid out at once.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the left edge of the first page; kept between 0 and getMaxOffset.
     */
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int pageWidth = getPageWidth();
        if (count == 0 || pageWidth <= 0) {
            offsetX = 0;
            return;
        }
        // Integer division can leave up to columns - 1 pixels unused on the right: a page of 1000
        // with 3 columns gives cells of 333 and 1 spare pixel.
        int cellWidth = pageWidth / columns;
        int perPage = rows * columns;
        // Pulls back an offset that became too large after the item count or width shrank.
        offsetX = Math.min(offsetX, getMaxOffset());
        // Every cell gets the tallest child's height, so rows line up on all pages.
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With 2 rows and 4 columns, item 10 is on page 1, cell 2, that is row 0 and column 2,
            // so left = padding + pageWidth + 2 * cellWidth - offsetX.
            int page = i / perPage, cell = i % perPage;
            int left = getPaddingLeft() + page * pageWidth + (cell % columns) * cellWidth - offsetX;
            int top = getPaddingTop() + (cell / columns) * rowHeight;
            layoutDecorated(child, left, top, left + cellWidth, top + rowHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the distance actually moved, which RecyclerView takes as reaching the edge:
        // offset 900, maximum 1000 and dx 300 move just 100.
        int target = Math.max(0, Math.min(offsetX + dx, getMaxOffset()));
        int moved = target - offsetX;
        offsetX = target;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getPageCount() * getPageWidth();
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageCount() {
        int perPage = rows * columns;
        // Ceiling division: 9 items at 8 per page make 2 pages; 0 items make 0, and getMaxOffset
        // then stays at 0.
        return (getItemCount() + perPage - 1) / perPage;
    }

    private int getMaxOffset() {
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }
}
