/*
 * Draws a bottom divider with an upward bump in the middle. onSizeChanged derives anchor points
 * from the view size. onDraw draws a flat 2 px line on each side of a 100dp gap, then a quadratic
 * curve across the gap, and fills the area under the curve with white. Those stored points are the
 * only geometry onDraw uses.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.DensityUtils;

public class JnbMianBottomLine extends View {

    private Paint paint;
    // left view
    private int startX, startY;

    // right view
    private int endX, endY;

    // center view
    private int centerX, centerY;

    /**
     * This is the curve's control point. A quadratic curve reaches only halfway toward it, so a
     * control 50dp above the baseline gives a bump that peaks 25dp high.
     */
    private int eventX, eventY;

    public JnbMianBottomLine(Context context) {
        super(context);
        init(context);
    }

    public JnbMianBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JnbMianBottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true); //去锯齿

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked example: a view 1080 px wide at 3x density gives line=150, centre 540, a curve
        // from x=390 to x=690 and a control point at (540, h-150).
        int line = DensityUtils.dip2px(getContext(), 50);

        // center
        centerX = w / 2;
        centerY = h;

        // left
        startX = centerX - line;
        startY = h;

        // right
        endX = centerX + line;
        endY = h;

        // event
        eventX = centerX;
        eventY = h - line;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_eee));

        // left
        canvas.drawLine(0, centerY - 1, startX, centerY - 1, paint);

        // right
        canvas.drawLine(endX, centerY - 1, centerX * 2, centerY - 1, paint);

        // 画贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(eventX, eventY, endX, endY);
        canvas.drawPath(path, paint);

        // 填充底色
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Filling an open path closes it with a straight chord, so this whites out the region
        // between the baseline and the curve.
        Path path2 = new Path();
        path2.moveTo(startX + 1, startY + 1);
        path2.quadTo(eventX, eventY, endX, endY);
        canvas.drawPath(path2, paint);
    }
}
