// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set as a straight polyline with its points and values, over the left y axis
 * and the bottom x axis. With a visible x range smaller than the axis, dragging scrolls along x.
 * The right axis, zoom, grid background and highlight settings are accepted and not drawn.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private boolean mDragEnabled = true;
    private float mVisibleRange;
    private float mOffsetX;
    private float mPixelsPerUnit;
    private float mLastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Shows at most maxXRange x units at once; the minimum is not used. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleRange = maxXRange;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas c) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (ILineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        float x0 = mXAxis.resolveMin(minX), x1 = Math.max(mXAxis.resolveMax(maxX), x0 + 1);
        // Axes span exactly the data range, widened to at least one unit; by default the library
        // instead adds 10 percent space above and below the y range, and only widens a range of
        // zero.
        float y0 = mAxisLeft.resolveMin(minY), y1 = Math.max(mAxisLeft.resolveMax(maxY), y0 + 1);
        float window = mVisibleRange > 0 ? Math.min(mVisibleRange, x1 - x0) : x1 - x0;
        mOffsetX = Math.max(0, Math.min(mOffsetX, x1 - x0 - window));
        float from = x0 + mOffsetX, to = from + window;
        RectF r = new RectF(getPaddingLeft() + dp(36), getPaddingTop() + dp(24),
                getWidth() - getPaddingRight() - dp(12), getHeight() - getPaddingBottom() - dp(20));
        mPixelsPerUnit = r.width() / window;
        mAxisLeft.render(c, r, y0, y1, mPaint, dp(1));
        mXAxis.render(c, r, from, to, mPaint, dp(1));
        c.save();
        c.clipRect(r.left, 0, r.right, getHeight());
        // Each set's dots and values are drawn before the next set's line, so later lines can
        // cover them; the library draws all lines first, then dots, then values.
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int n = (int) Math.ceil(entries.size() * mPhase);
            Path path = new Path();
            float[] px = new float[n], py = new float[n];
            for (int i = 0; i < n; i++) {
                px[i] = r.left + (entries.get(i).getX() - from) * mPixelsPerUnit;
                py[i] = r.bottom - (entries.get(i).getY() - y0) / (y1 - y0) * r.height();
                if (i == 0) path.moveTo(px[i], py[i]);
                else path.lineTo(px[i], py[i]);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getColor());
                    // Dots are solid here; by default the library also draws a white hole in each
                    // circle.
                    c.drawCircle(px[i], py[i], dp(set.getCircleRadius()), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    float v = entries.get(i).getY();
                    mPaint.setColor(set.getValueTextColor());
                    c.drawText(v == (int) v ? String.valueOf((int) v) : String.valueOf(v),
                            px[i], py[i] - dp(set.getCircleRadius() + 3), mPaint);
                }
            }
        }
        c.restore();
        // The legend sits at the top here, while the library's default places it at the bottom
        // left.
        mLegend.render(c, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), labels, colors, mPaint, dp(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || mVisibleRange <= 0 || mPixelsPerUnit <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mOffsetX -= (event.getX() - mLastTouchX) / mPixelsPerUnit;
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }
}
