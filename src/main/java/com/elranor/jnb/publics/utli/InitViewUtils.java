/*
 * Styles MPAndroidChart line charts in one fixed look. initChart sets the chart's touch behavior,
 * legend and a single left Y axis running from 0 to yMax. setXAxis sets a bottom X axis from 1 to
 * xMax with the caller's label formatter and limits the visible width. setLineData builds a styled
 * LineDataSet from entries, which the caller adds to the chart's data. None of the methods keeps
 * state, and the shared instance comes from a lazily initialized holder class.
 */
package com.elranor.jnb.publics.utli;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.elranor.jnb.R;

import java.util.List;

public class InitViewUtils {

    private static final String TAG = InitViewUtils.class.getName();

    private InitViewUtils() {

    }

    /**
     * INSTANCE is created when SendCodeHelper is first loaded, which happens on the first call
     * here, and the JVM's class initialization makes that creation happen once even with several
     * threads.
     */
    public static final InitViewUtils getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    private static class SendCodeHelper {
        private static InitViewUtils INSTANCE = new InitViewUtils();
    }

    public void initChart(LineChart chart, Context context, int yMax) {
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDrawGridBackground(false);//不绘制表格背景
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);// 设置为可拖拽
        chart.setScaleEnabled(false);// 如果禁用，可以防止意外缩放图表，但仍允许拖动
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);//双击缩放
        // This overrides the earlier setHighlightPerDragEnabled(false), so dragging still
        // highlights values while tapping does not.
        chart.setHighlightPerDragEnabled(true);
        //修改x，y轴缩放
        Matrix matrix = new Matrix();
        // A scale of 1 on both axes is the identity, so the viewport starts unzoomed, whereas an x
        // scale above 1 would spread the points apart.
        matrix.postScale(1f, 1f);//取值1f-2之间看需求 左右越大距离越大
        chart.getViewPortHandler().refresh(matrix, chart, true);//禁止缩放回弹
        //动画
        chart.animateX(1000);
        //图例
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置文字大小
        legend.setTextSize(10f);

        // With the right axis off, the chart keeps only the left axis, which is why setLineData
        // binds each set to LEFT.
        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // 移除个限制线
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0.0f);//设置y轴最小值
        leftAxis.setAxisMaximum(yMax);
        // Forcing 5 labels divides 0..yMax evenly, so for yMax = 100 the labels read 0, 25, 50, 75
        // and 100.
        leftAxis.setLabelCount(5, true);//设置y轴坐标点数
        leftAxis.setTypeface(Typeface.DEFAULT_BOLD);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.color_969799));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_969799));
        leftAxis.setAxisLineWidth(1.0f);
        // The arguments are dash length 5, gap 10 and phase 20.
        leftAxis.enableGridDashedLine(5f, 10f, 20);//设置表格虚线显示
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.colorBack));
    }

    public void setXAxis(LineChart mChart, ValueFormatter formatter, int xMax, Context context) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setAxisMinimum(1f);//设置x轴的最小值
        xAxis.setAxisMaximum(xMax);//设置最大值
        // Granularity 1 keeps labels on whole x steps, so zooming never repeats a label between
        // two integers.
        xAxis.setGranularity(1f);//设置间隔，防止放大缩小时重复绘制
        xAxis.setLabelCount(7, false);
        xAxis.setDrawGridLines(false);//隐藏网格线
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.colorBack));
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);
        //设置初始化的显示为1-6一共6个表格
        mChart.setVisibleXRange(0, 6);
    }

    public LineDataSet setLineData(List<Entry> yVal, int color, Context context) {
        LineDataSet set = new LineDataSet(yVal, "");
        // The set has an empty label, is drawn as a smooth cubic curve, and shows small solid
        // points with their values.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setColor(color);//线条颜色
        set.setLineWidth(2f);//宽度是线条的宽窄
        set.setDrawCircles(true);//绘制数据点
        set.setDrawCircleHole(false);//是否绘制点上的空心
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawFilled(false);
        set.setDrawValues(true);
        set.setValueTextColor(ContextCompat.getColor(context, R.color.colorBack));
        set.setValueTextSize(10f);
        set.setCircleRadius(2.5f);
        // A form size of 0 draws no legend marker for this set, so together with the empty label
        // the set adds nothing visible to the legend.
        set.setFormSize(0.0f);
        set.setForm(Legend.LegendForm.CIRCLE);//设置图例的形状
        return set;
    }
}
