// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Text in the chart's bottom-right corner; empty by default.
 */
public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public void render(Canvas c, float right, float bottom, Paint p, float density) {
        if (!mEnabled || mText == null || mText.isEmpty()) return;
        applyText(p, density);
        p.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mText, right - 4 * density, bottom - 4 * density, p);
    }
}
