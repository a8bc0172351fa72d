/*
 * Paints the text with a three-stop horizontal gradient and makes it sweep by shifting the
 * shader's local matrix on every draw. The gradient is built once, in onSizeChanged, on the first
 * nonzero width. onDraw then schedules itself again after 100 ms, keeping the sweep running while
 * the view draws.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontTextView extends AppCompatTextView {

    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mViewWidth;
    private int mTranslate;

    public ShiningFontTextView(Context context) {
        super(context);
    }

    public ShiningFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mViewWidth acts as a build-once flag: later size changes keep the first width and
        // gradient.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]
                        {Color.parseColor("#FFDD00"), Color.parseColor("#FA7500"), Color.parseColor("#FFDD00")}, null, Shader.TileMode.CLAMP);
                // Setting the shader on the TextView's own paint makes all text drawing use the
                // gradient.
                mPaint.setShader(mLinearGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradientMatrix != null) {
            // Width 500 gives a step of 100: mTranslate climbs to 1000, the next step of 1100
            // exceeds 1000 and resets to -500. A full cycle is 16 frames, about 1.6 s. CLAMP fills
            // the uncovered area with the edge colors.
            mTranslate += mViewWidth / 5;
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            // Each onDraw posts the next invalidate, so the loop lasts as long as draws keep
            // happening.
            postInvalidateDelayed(100);
        }
    }

}
