// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The x axis, drawn along the bottom of the chart.
 */
public class XAxis extends AxisBase {

    /** Only the bottom position is drawn. */
    public void setPosition(XAxisPosition position) {
    }

    /**
     * Draws labels (every granularity step, at most about the label count) and the axis line
     * below the content rect, which shows x values from..to.
     */
    public void render(Canvas c, RectF r, float from, float to, Paint p, float density) {
        if (!mEnabled || to <= from) return;
        float step = Math.max(mGranularity, (float) Math.ceil((to - from) / Math.max(1, mLabelCount)));
        for (float v = (float) Math.ceil(from / step) * step; v <= to + 1e-3f; v += step) {
            float x = r.left + (v - from) / (to - from) * r.width();
            if (mDrawGridLines) {
                applyGrid(p, density);
                c.drawLine(x, r.top, x, r.bottom, p);
            }
            if (mDrawLabels) {
                applyText(p, density);
                p.setTextAlign(Paint.Align.CENTER);
                c.drawText(label(v), x, r.bottom + p.getTextSize() + 4 * density, p);
            }
        }
        if (mDrawAxisLine) {
            applyLine(p, mAxisLineColor, mAxisLineWidth, density);
            c.drawLine(r.left, r.bottom, r.right, r.bottom, p);
        }
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
