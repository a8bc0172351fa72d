/*
 * Custom month grid for the haibin CalendarView, which calls the draw hooks for each day cell with
 * the cell's top-left x and y. onDrawSelected fills a main-colour rounded box inset 4dp into the
 * cell. onDrawText paints a blue box behind today when it is not selected. It then draws the day
 * number with a paint picked by selected, scheme, today and current-month state. onDrawScheme
 * writes the first scheme's text 14dp below where the number sits. Several inherited MonthView
 * paints are recoloured while drawing, and those colours carry over to later cells.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;

public class CustomMonthView extends MonthView {

    private static final String TAG = CustomMonthView.class.getName();

    /**
     * 日期字体
     */
    private Paint mTextPaint = new Paint();
    /**
     * 当前日期背景
     */
    private Paint mCurrentDayPaint = new Paint();
    /**
     * 被标记的日期的背景
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * 主色
     */
    private int colorMain;
    /**
     * Resolved from R.color.colorBack; onDrawText applies it to the scheme text paint for marked
     * days in the shown month.
     */
    private int colorText;

    public CustomMonthView(Context context) {
        super(context);

        colorMain = ContextCompat.getColor(context, R.color.colorMain);
        colorText = ContextCompat.getColor(context, R.color.colorBack);

        //日期数字（字体大小，抗锯齿，是否加黑）
        mTextPaint.setTextSize(DensityUtils.dip2px(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        //被标记的日期数字
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        //当前日期背景
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(colorMain);

        // 点击日期字体大小等设置
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // The software layer set just above is needed because blur mask filters do not render with
        // hardware acceleration. SOLID with radius 28 keeps the shape opaque and adds a blurred
        // halo outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        // 被标记日期的字体样式等设置
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * 当点击某天之后回调
     * @param canvas
     * @param calendar 代表那一天
     * @param x
     * @param y
     * @param hasScheme 是否被标记
     * @return
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Worked example: a 100x80 px cell at 3x density gives a 12 px margin. The box then spans
        // x+12 to x+88 and y+12 to y+68, with 12 px corners.
        int margin = DensityUtils.dip2px(getContext(), 4);
        // The colour is set again here because onDrawText switches this same paint to color_blue
        // for today's cell.
        mCurrentDayPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        canvas.drawRoundRect(x + margin, y + margin, x + mItemWidth - margin, y + mItemHeight - margin, (float) margin, (float) margin, mCurrentDayPaint);
        return true;
    }

    /**
     * 绘制标记的Text（没有被选中的背景水印）
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // Only the first scheme in the list is drawn, even when a day carries several.
        if (null != calendar.getSchemes() && calendar.hasScheme()){
            int cx = x + mItemWidth / 2;
            // The same centre as the day number in onDrawText, pushed down 14dp so the label sits
            // under the number.
            int cy = y - mItemHeight / 6 + DensityUtils.dip2px(getContext(), 14);
            int textSize = DensityUtils.dip2px(getContext(), 8);
            // The inherited lunar paint is reused and left at 8dp white after this call.
            mSelectedLunarTextPaint.setTextSize(textSize);
            mSelectedLunarTextPaint.setColor(0xffffffff);
            canvas.drawText(calendar.getSchemes().get(0).getScheme(), cx, mTextBaseLine + cy, mSelectedLunarTextPaint);
            LoggerUtils.e(TAG, "onDrawScheme.绘制的数据：" + calendar.getSchemes().size());
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Worked example: a cell at x=0, 100 px wide and 80 px high, gives cx=50 and cy=y-13 (80/6
        // truncates to 13). mTextBaseLine is added to cy when drawing.
        int cy = y - mItemHeight / 6;

        int margin = DensityUtils.dip2px(getContext(), 4);
        // The isSelected check means a selected today does not get this blue box.
        if (calendar.isCurrentDay() && !isSelected) {
            // 绘制当前日期的背景
            mCurrentDayPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_blue));
            canvas.drawRoundRect(x + margin, y + margin, x + mItemWidth - margin, y + mItemHeight - margin,
                    (float) margin, (float) margin, mCurrentDayPaint);
        }

        // The selected paint wins over everything else. Unselected days then pick by state: today
        // gets white mCurDayTextPaint, and other days of the shown month get the scheme or
        // current-month paint. Days spilling over from adjacent months get mOtherMonthTextPaint.
        if (isSelected) {
            //绘制被选中之后的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
        } else if (hasScheme) {
            //绘制被标记的日期
            mSchemeTextPaint.setColor(colorText);
            // White, so a marked today's number stands out against the blue box.
            mCurDayTextPaint.setColor(0xffffffff);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ?
                    mSchemeTextPaint :
                    mOtherMonthTextPaint);
        } else {
            //绘制普通日期显示样式
            mCurDayTextPaint.setColor(0xffffffff);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ?
                            mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

}
