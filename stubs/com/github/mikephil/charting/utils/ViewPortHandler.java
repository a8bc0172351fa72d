// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Keeps the chart's zoom matrix. The stand-in charts draw unzoomed, so the matrix is only kept.
 */
public class ViewPortHandler {

    private final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrix;
    }
}
