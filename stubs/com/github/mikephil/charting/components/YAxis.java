// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A y axis, drawn at the left of the chart.
 */
public class YAxis extends AxisBase {

    /** Labels are always drawn outside the content, to its left. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /**
     * Draws the label count of evenly spaced labels and grid lines from min (bottom) to max (top)
     * and the axis line along the content rect's left side.
     */
    public void render(Canvas c, RectF r, float min, float max, Paint p, float density) {
        if (!mEnabled) return;
        int n = Math.max(2, mLabelCount);
        for (int i = 0; i < n; i++) {
            float y = r.bottom - r.height() * i / (n - 1);
            if (mDrawGridLines) {
                applyGrid(p, density);
                c.drawLine(r.left, y, r.right, y, p);
            }
            if (mDrawLabels) {
                applyText(p, density);
                p.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label(min + (max - min) * i / (n - 1)), r.left - 4 * density, y + p.getTextSize() / 3, p);
            }
        }
        if (mDrawAxisLine) {
            applyLine(p, mAxisLineColor, mAxisLineWidth, density);
            c.drawLine(r.left, r.top, r.left, r.bottom, p);
        }
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT
    }
}
