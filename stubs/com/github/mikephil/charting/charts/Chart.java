// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

/**
 * Base of the charts: holds the data, legend and description, and runs the draw-in animation
 * (a phase from 0 to 1 that the chart applies to its data). Values are not highlighted on tap.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    protected final Legend mLegend = new Legend();
    /**
     * Text is empty by default here, so nothing is drawn until it is set; the library's
     * description starts with a visible placeholder label.
     */
    protected Description mDescription = new Description();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhase = 1f;
    protected boolean mTouchEnabled = true;
    private ValueAnimator mAnimator;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, null);
    }

    /**
     * The library's animateY raises the values along y; here it drives the same single phase as
     * animateX.
     */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        animatePhase(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(Math.max(durationMillisX, durationMillisY), null);
    }

    private void animatePhase(int durationMillis, TimeInterpolator easing) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        if (easing != null) mAnimator.setInterpolator(easing);
        mAnimator.addUpdateListener(a -> {
            mPhase = Math.max(0f, Math.min(1f, (float) a.getAnimatedValue()));
            invalidate();
        });
        mAnimator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the library shows a no-data message; this stub draws nothing.
        if (mData == null) return;
        drawData(canvas);
        mDescription.render(canvas, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), mPaint, dp(1));
    }

    /** Draws the data, axes and legend. */
    protected abstract void drawData(Canvas canvas);
}
