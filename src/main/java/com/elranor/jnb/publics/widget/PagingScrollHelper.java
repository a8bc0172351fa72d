package com.elranor.jnb.publics.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move a whole page (its width) at a time: a fling
 * goes to the next or previous page, a slow drag settles on the nearest one. The listener hears
 * the page index each time a new page comes to rest.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int startPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                scrollToPage(velocityX > 0 ? startPage + 1 : startPage - 1);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startPage = nearestPage();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int width = rv.getWidth();
                    int offset = rv.computeHorizontalScrollOffset();
                    if (width > 0 && offset % width != 0) {
                        scrollToPage(nearestPage());
                    } else {
                        notifyPage(nearestPage());
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Takes the list's current position as the page it rests on, after a new layout manager or
     * data.
     */
    public void updateLayoutManger() {
        startPage = nearestPage();
    }

    /**
     * Jumps to page index without animation and reports it.
     */
    public void scrollToPosition(int index) {
        int width = mRecyclerView.getWidth();
        mRecyclerView.scrollBy(index * width - mRecyclerView.computeHorizontalScrollOffset(), 0);
        notifyPage(index);
    }

    private void scrollToPage(int page) {
        int width = mRecyclerView.getWidth();
        int pages = width > 0 ? (mRecyclerView.computeHorizontalScrollRange() + width - 1) / width : 1;
        page = Math.max(0, Math.min(page, pages - 1));
        int dx = page * width - mRecyclerView.computeHorizontalScrollOffset();
        if (dx != 0) {
            mRecyclerView.smoothScrollBy(dx, 0);
        } else {
            // Nothing to move: ending the scroll reports the page through the idle state.
            mRecyclerView.stopScroll();
        }
    }

    private int nearestPage() {
        int width = mRecyclerView.getWidth();
        if (width <= 0) return 0;
        return (mRecyclerView.computeHorizontalScrollOffset() + width / 2) / width;
    }

    private void notifyPage(int page) {
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChange(page);
    }
}
