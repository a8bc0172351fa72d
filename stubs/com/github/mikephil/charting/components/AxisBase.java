// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Settings shared by the x and y axes: range, label spacing and count, grid and axis line.
 * Widths are in dp.
 */
public abstract class AxisBase extends ComponentBase {

    private Float mMin;
    private Float mMax;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawAxisLine = true;
    private ValueFormatter mFormatter;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected DashPathEffect mGridDash;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;

    public void setAxisMinimum(float min) {
        mMin = min;
    }

    public void setAxisMaximum(float max) {
        mMax = max;
    }

    /** The set minimum, or dataMin when none was set. */
    public float resolveMin(float dataMin) {
        return mMin != null ? mMin : dataMin;
    }

    /** The set maximum, or dataMax when none was set. */
    public float resolveMax(float dataMax) {
        return mMax != null ? mMax : dataMax;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** Labels are always spread evenly, so force is not needed. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    /** Dashed grid lines: dash and gap lengths and the phase, in pixels. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The stand-in draws no limit lines, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    protected String label(float value) {
        if (mFormatter != null) return mFormatter.getAxisLabel(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    protected void applyGrid(Paint p, float density) {
        applyLine(p, mGridColor, mGridLineWidth, density);
        p.setPathEffect(mGridDash);
    }
}
