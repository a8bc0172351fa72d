package com.elranor.jnb.publics.widget.pickerview;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of wheels (NumberPickers), one per option list, shown inside the builder's decor view.
 * Moving a wheel reports the picked indices to the builder's listeners; setting data or
 * positions from code reports nothing.
 */
public class OptionsPickerView {

    /** Confirm of the picked indices; see OptionsPickerBuilder. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** The indices of all wheels (0 for a missing wheel) after any wheel moved. */
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    /** The new index of the one wheel that moved, and that wheel's column (0 is leftmost). */
    public interface OnWheelSelectListener {
        void onWheelSelect(int position, int column);
    }

    private final OptionsPickerBuilder builder;
    private final LinearLayout root;
    private final List<NumberPicker> wheels = new ArrayList<>();

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setBackgroundColor(builder.bgColor);
    }

    /**
     * One wheel per list, in order; the lists are independent of each other.
     */
    public OptionsPickerView setNPicker(List<?>... lists) {
        while (wheels.size() < lists.length) addWheel();
        while (wheels.size() > lists.length) root.removeView(wheels.remove(wheels.size() - 1));
        for (int i = 0; i < lists.length; i++) {
            List<?> list = lists[i];
            int n = list == null ? 0 : list.size();
            String[] texts = new String[Math.max(n, 1)];
            texts[0] = "";
            for (int j = 0; j < n; j++) texts[j] = String.valueOf(list.get(j));
            NumberPicker wheel = wheels.get(i);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
        }
        return this;
    }

    /**
     * Positions the wheels, first to last; an index past a list's end picks its last entry.
     */
    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length && i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            wheel.setValue(Math.max(0, Math.min(options[i], wheel.getMaxValue())));
        }
    }

    /**
     * Adds the picker to the decor view, once.
     */
    public void show() {
        if (root.getParent() == null && builder.decorView != null) {
            builder.decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.setVisibility(View.VISIBLE);
    }

    private void addWheel() {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp,
                builder.context.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(textPx);
            wheel.setTextColor(builder.textColorOut);
        }
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) ((EditText) wheel.getChildAt(i)).setTextColor(builder.textColorCenter);
        }
        final int column = wheels.size();
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (builder.wheelListener != null) builder.wheelListener.onWheelSelect(newVal, column);
            if (builder.changeListener != null) {
                builder.changeListener.onOptionsSelectChanged(valueAt(0), valueAt(1), valueAt(2));
            }
        });
        wheels.add(wheel);
        root.addView(wheel, new LinearLayout.LayoutParams(0, (int) (3 * textPx * builder.lineSpacingMultiplier), 1));
    }

    private int valueAt(int column) {
        return column < wheels.size() ? wheels.get(column).getValue() : 0;
    }
}
