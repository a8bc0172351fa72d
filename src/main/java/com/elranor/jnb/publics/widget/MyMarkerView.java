/*
 * Chart marker that shows the highlighted entry's Y value above the touched point, with an extra
 * caption line when built for line mode.
 */
package com.elranor.jnb.publics.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elranor.jnb.R;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;
    private boolean isLine;

    public MyMarkerView(Context context, boolean isLine) {
        super(context, R.layout.layout_marker_view);
        format = new DecimalFormat("##0.0");
        tvContent = findViewById(R.id.tv_content);
        this.isLine = isLine;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (isLine) {
            // The pattern keeps one decimal and at least one integer digit, so a Y of 7.26 shows
            // as 7.3 and .4 as 0.4.
            tvContent.setText("签到时间\n" + format.format(e.getY()));
        } else {
            tvContent.setText(format.format(e.getY()));
        }
        // The text is set before the superclass call so that its measure and layout pass sizes the
        // marker to the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height centres the marker above the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
