/*
 * Lets an object supply the String returned by getPickerViewText.
 */
package com.elranor.jnb.publics.widget.pickerview;

public interface IPickerViewData {
    String getPickerViewText();
}
