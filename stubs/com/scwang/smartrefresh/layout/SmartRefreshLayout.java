/* Stand-in for SmartRefreshLayout 1.x: a FrameLayout around its content (and an optional MaterialHeader)
 * where a pull down at the top calls onRefresh and a pull up at the bottom calls onLoadMore. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int dragSlop;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private boolean pulled;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        showHeaders(true);
        // The listener runs at once, inside this call, while SmartRefreshLayout first animates the
        // header open and calls it afterwards.
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends a refresh; a refresh also clears the no-more-data state. */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        showHeaders(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Backwards, as bringToFront moves the header to the end.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof MaterialHeader) {
                ((LayoutParams) getChildAt(i).getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                getChildAt(i).bringToFront();
            }
        }
        showHeaders(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onDrag(ev);
        return true;
    }

    /** Fires once per gesture when a drag passes the slop and the content can't scroll that way. */
    private boolean onDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (!pulled && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View target = findScroller(content());
            // A refresh or load-more fires as soon as the finger passes three times the touch
            // slop, and the content never moves with the finger, unlike SmartRefreshLayout, which
            // drags the content and starts a refresh on release; scrolling to the bottom alone
            // never loads more here.
            pulled = (dy > dragSlop && (target == null || !target.canScrollVertically(-1)) && autoRefresh())
                    || (dy < -dragSlop && (target == null || !target.canScrollVertically(1)) && autoLoadMore());
        }
        return pulled;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof MaterialHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView
                || view instanceof WebView;
    }

    /** The first scrolling view in the content, or the content itself. */
    private static View findScroller(View view) {
        if (scrolls(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findScroller(group.getChildAt(i));
            if (scrolls(found)) {
                return found;
            }
        }
        return view;
    }

    private void showHeaders(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialHeader) {
                getChildAt(i).setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
