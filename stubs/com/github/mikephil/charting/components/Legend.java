// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * The chart's legend: a round colour mark and the label of each data set or slice, in a row or a
 * column at the top, centred or at the right. Sizes are in dp; inside/outside and word wrap are
 * accepted and not used.
 */
public class Legend extends ComponentBase {

    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.CENTER;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private float mFormSize = 8f;
    private float mFormToTextSpace = 3f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;
    private float mYOffset = 3f;

    /** Only the top is drawn. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    /** Marks are always round. */
    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    /**
     * Draws the entries with a non-empty label between left and right, from top down.
     */
    public void render(Canvas c, float left, float top, float right, List<String> labels,
                       List<Integer> colors, Paint p, float density) {
        if (!mEnabled) return;
        applyText(p, density);
        p.setTextAlign(Paint.Align.LEFT);
        float form = mFormSize * density;
        float gap = mFormToTextSpace * density;
        float lineHeight = p.getTextSize() + mYEntrySpace * density;
        boolean vertical = mOrientation == LegendOrientation.VERTICAL;
        float total = 0;
        for (String label : labels) {
            if (label == null || label.isEmpty()) continue;
            float w = form + gap + p.measureText(label);
            total = vertical ? Math.max(total, w) : total + w + mXEntrySpace * density;
        }
        if (total == 0) return;
        float x0 = mHorizontal == LegendHorizontalAlignment.RIGHT ? right - total : (left + right - total) / 2;
        float x = x0;
        float y = top + mYOffset * density + p.getTextSize();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null || label.isEmpty()) continue;
            p.setColor(colors.get(i));
            c.drawCircle(x + form / 2, y - p.getTextSize() / 3, form / 2, p);
            p.setColor(mTextColor);
            c.drawText(label, x + form + gap, y, p);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form + gap + p.measureText(label) + mXEntrySpace * density;
            }
        }
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendForm {
        CIRCLE
    }
}
