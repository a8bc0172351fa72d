package com.elranor.jnb.publics.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Collects the settings of an OptionsPickerView; build() makes it.
 *
 * The picker has no button bar of its own: every screen that builds one has its own OK and
 * Cancel and reads the wheels through the change listeners. So the confirm listener of the first
 * constructor and addOnCancelClickListener are taken for the callers' chains but never fire, and
 * the picker is always shown embedded in its decor view, not closing on outside touches, the
 * form every caller asks for with isDialog(false) and setOutSideCancelable(false).
 */
public class OptionsPickerBuilder {
    final Context context;
    OptionsPickerView.OnWheelSelectListener wheelListener;
    OptionsPickerView.OnOptionsSelectChangeListener changeListener;
    ViewGroup decorView;
    int textSizeSp = 18;
    float lineSpacingMultiplier = 2f;
    int textColorCenter = Color.BLACK;
    int textColorOut = Color.GRAY;
    int bgColor = Color.WHITE;

    public OptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        this.context = context;
    }

    /**
     * listener hears (position, column) each time one wheel moves.
     */
    public OptionsPickerBuilder(Context context, OptionsPickerView.OnWheelSelectListener listener) {
        this.context = context;
        this.wheelListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OptionsPickerView.OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /**
     * The view group the picker is shown in.
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    /**
     * Row height as a multiple of the text size.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
