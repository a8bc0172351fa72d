/*
 * Draws a white rounded body and a triangular tail in onDraw, beneath the children, which the
 * FrameLayout draws afterwards. The setters store their value and invalidate; only setLookLength
 * also changes the bottom padding. setWillNotDraw(false) is needed because FrameLayout skips
 * onDraw by default.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white rounded bubble behind its children, with a triangular tail ("look") on one side.
 * The tail is lookWidth wide at its base, starts lookPosition pixels from the left edge and
 * sticks out lookLength pixels; the bottom padding grows by lookLength so children stay clear.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private Look look = Look.BOTTOM;
    private int lookPosition;
    private int lookWidth;
    private int lookLength;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        // Corner radius of 8dp, e.g. 16px at density 2.
        radius = 8 * density;
        // Default tail 12dp wide and 6dp long; going through setLookLength adds those 6dp to the
        // bottom padding taken from the layout attributes.
        setLookWidth((int) (12 * density));
        setLookLength((int) (6 * density));
    }

    public void setLook(Look look) {
        this.look = look;
        invalidate();
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        // Removes the previous length before adding the new one, so repeated calls don't pile up:
        // padding 10 with length 6, then length 8, gives 10 - 6 + 8 = 12.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() - this.lookLength + lookLength);
        this.lookLength = lookLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The body stops lookLength above the bottom edge, leaving that strip for the tail: height
        // 100 and lookLength 12 give a body over 0..88 and a tail tip at 100.
        float bottom = getHeight() - (look == Look.BOTTOM ? lookLength : 0);
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), bottom), radius, radius, Path.Direction.CW);
        // The base runs from lookPosition to lookPosition + lookWidth on the body's bottom edge,
        // with the tip under its centre; a zero width or length draws the body alone.
        if (lookWidth > 0 && lookLength > 0) {
            path.moveTo(lookPosition, bottom);
            path.lineTo(lookPosition + lookWidth / 2f, getHeight());
            path.lineTo(lookPosition + lookWidth, bottom);
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
