/* Stand-in for Kongzue DialogV3 TextInfo: text gravity and color for a dialog's text. */
package com.kongzue.dialog.util;

public class TextInfo {
    /** Null means unset. */
    private Integer gravity;
    private Integer fontColor;

    public Integer getGravity() {
        return gravity;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Integer getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
