/*
 * Draws a horizontal bar: a background line across the stored view width and, over it, a progress
 * line from the left edge to progressEnd in pixels. startAnim drives progressEnd from 0 to a
 * target and invalidates on each frame, so onDraw repaints the growing line. Colors come from the
 * CustomProgress styled attributes in init, which must run before initPaint because the paints
 * copy the color fields. onMeasure records the width that onDraw uses for the background line.
 */
package com.elranor.jnb.publics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;

public class ProgressView extends View {

    private static final String TAG = ProgressView.class.getName();

    private Paint bPaint;
    private Paint paint;
    /**
     * Both colors stay 0, which is fully transparent, when the view is built without attributes,
     * because init only reads them when attrs is non-null.
     */
    private int defaultColor;
    private int progressColor;
    private int viewWidth;
    private int viewHeight;
    /**
     * Pixel x-coordinate where the progress line ends; 0 means the progress line is skipped in
     * onDraw.
     */
    private int progressEnd = 0;

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initPaint();
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgress);
            // The TypedArray is read by index into the CustomProgress styleable array, so index 0
            // is its first declared attribute and index 1 the second; reordering the attributes
            // swaps the colors.
            defaultColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_F5F6F7));
            progressColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.colorMain));
            typedArray.recycle();
        }
    }

    private void initPaint() {
        bPaint = new Paint();
        bPaint.setAntiAlias(true);
        bPaint.setStrokeWidth(10);
        bPaint.setColor(defaultColor);
        bPaint.setStyle(Paint.Style.FILL);
        // A round cap extends each line end by half the stroke width (5 px) past its endpoint.
        bPaint.setStrokeCap(Paint.Cap.ROUND);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // AT_MOST (wrap_content) sizes fall back to 480 by 240 px. viewWidth takes the local width
        // rather than the measured one: with width EXACTLY 600 and height AT_MOST, the third
        // branch measures 600 wide yet stores 480.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = 480;
            height = 240;
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = 480;
            height = 240;
            setMeasuredDimension(width, heightValue);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            width = 480;
            height = 240;
            setMeasuredDimension(widthValue, height);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = widthValue;
            height = 240;
            setMeasuredDimension(width, heightValue);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            width = 480;
            height = heightValue;
            setMeasuredDimension(widthValue, height);
        } else {
            width = 480;
            height = 240;
        }

        viewWidth = width;
        viewHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A filter that clears no flags and sets anti-alias and bitmap filtering forces both on
        // every paint drawn to this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawLine(0, 0, viewWidth, 0, bPaint);

        // The first animation frame has value 0, so nothing is drawn over the background then.
        if (progressEnd != 0) {
            canvas.drawLine(0, 0, progressEnd, 0, paint);
        }
    }

    public void startAnim(int end) {
        // The target is not clamped to viewWidth. It is written here and then replaced by the
        // animator's first update.
        progressEnd = end;
        // Each call builds a new animator without cancelling earlier ones, so overlapping calls
        // all write progressEnd.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, end);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            progressEnd = (int) valueAnimator1.getAnimatedValue();
            invalidate();
        });
        // Linear over 2000 ms: with end 400, progressEnd is about 200 after one second.
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

}
