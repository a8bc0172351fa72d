// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Shared settings of chart parts: shown or not, and text size (dp), colour and typeface.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Sets the paint up for this part's text. */
    protected void applyText(Paint p, float density) {
        p.setStyle(Paint.Style.FILL);
        p.setPathEffect(null);
        p.setTextSize(mTextSize * density);
        p.setColor(mTextColor);
        p.setTypeface(mTypeface);
    }

    /** Sets the paint up for a line; width in dp. */
    protected static void applyLine(Paint p, int color, float width, float density) {
        p.setStyle(Paint.Style.STROKE);
        p.setPathEffect(null);
        p.setColor(color);
        p.setStrokeWidth(width * density);
    }
}
