// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the slices as arcs from the rotation angle, a white hole with the centre text, and the
 * legend. Offsets and text sizes are in dp; percent values, rotation by touch, drag friction,
 * entry labels and highlights are accepted and not used.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mRotationAngle = 270f;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private Typeface mCenterTypeface;
    private final float[] mExtraOffsets = new float[4];

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTypeface = typeface;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Angle where the first slice starts, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** Space kept free around the pie: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    @Override
    protected void drawData(Canvas c) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (PieEntry e : set.getEntries()) total += e.getY();
        float l = getPaddingLeft() + dp(mExtraOffsets[0]), t = getPaddingTop() + dp(mExtraOffsets[1]);
        float r = getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), b = getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]);
        float radius = Math.min(r - l, b - t) / 2 - dp(2), cx = (l + r) / 2, cy = (t + b) / 2;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < set.getEntries().size(); i++) {
            labels.add(set.getEntries().get(i).getLabel());
            colors.add(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size()));
        }
        if (total > 0 && radius > 0) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
            float angle = mRotationAngle;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            for (int i = 0; i < labels.size(); i++) {
                float value = set.getEntries().get(i).getY();
                float sweep = 360f * value / total * mPhase;
                mPaint.setColor(colors.get(i));
                c.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, mPaint);
                if (mData.isDrawValues()) {
                    double mid = Math.toRadians(angle + sweep / 2);
                    // Values are always white 10 dp text here; the library uses the data set's
                    // value colour and size, black 17 dp by default.
                    mPaint.setColor(Color.WHITE);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    mPaint.setTextSize(dp(10));
                    c.drawText(String.valueOf(value), cx + (float) Math.cos(mid) * radius * 0.8f,
                            cy + (float) Math.sin(mid) * radius * 0.8f, mPaint);
                }
                angle += sweep;
            }
            // Only the white hole is drawn; by default the library also draws a half-transparent
            // circle just outside it.
            if (mDrawHole) {
                mPaint.setColor(Color.WHITE);
                c.drawCircle(cx, cy, radius * mHoleRadius / 100, mPaint);
            }
        }
        if (mDrawCenterText && mCenterText != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCenterTextColor);
            mPaint.setTypeface(mCenterTypeface);
            mPaint.setTextSize(dp(mCenterTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mPaint.getTextSize() * 1.2f;
            float y = cy - (lines.length - 1) * lineHeight / 2 + mPaint.getTextSize() / 3;
            for (String line : lines) {
                c.drawText(line, cx, y, mPaint);
                y += lineHeight;
            }
        }
        // The legend sits at the top here, while the library's default places it at the bottom
        // left.
        mLegend.render(c, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), labels, colors, mPaint, dp(1));
    }
}
